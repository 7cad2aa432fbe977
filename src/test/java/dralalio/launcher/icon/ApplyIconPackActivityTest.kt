/*
 * Checks the icon-pack screen end to end: rows bind once coroutines run, and a tap stores the
 * pack, refreshes the home items and starts home; the second test shows that a held busy flag
 * makes a refresh do nothing.
 */
package dralalio.launcher.icon

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.di.ItemWrapper
import app.di.NodeManager
import app.di.NodeRepository
import core.IconRefresh
import core.ItemsViewModel
import dralalio.launcher.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplyIconPackActivityTest {
    @Test
    fun tappingAnIconPackStoresItRefreshesTheIconsAndGoesHome() {
        installApp("com.example.mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER)
        installApp("com.example.glass", "org.adw.launcher.THEMES")
        installApp("com.example.paper", "org.adw.launcher.THEMES")
        startHome()
        val root = resolve(NodeManager::class.java).nodes.single()
        val repository = resolve(NodeRepository::class.java)
        val wrapped = root.children.single()
        // Keeps the cache object seen after home started, to show that the apply replaced it.
        val cache = repository.cache

        val screen = Robolectric.buildActivity(ApplyIconPackActivity::class.java).setup().get()
        val list = listOn(screen)
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val labels = { rows().map { it.requireViewById<TextView>(R.id.label).text.toString() } }
        // Bindings run in coroutines, so wait until both rows show their labels; row order isn't
        // fixed, hence the sort.
        idleUntil { labels().sorted() == listOf("com.example.glass label", "com.example.paper label") }
        assertTrue(rows().all { it.requireViewById<ImageView>(R.id.icon).drawable != null })

        list.performItemClick(rows()[0], 0, 0)
        idleUntil { screen.isFinishing }
        // Read after the click, so the stored values are compared with the tapped row's label.
        val label = labels()[0]
        assertEquals(label.removeSuffix(" label"), repository.prefs.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null))
        assertEquals(label, repository.prefs.getString("dralalio.launcher.key.ICON_PACK_LABEL", null))
        val rewrapped = root.children.single() as ItemWrapper
        // A new wrapper, a new cache and a matching icon show that the tap cleared the cache and
        // rewrapped the item.
        assertNotSame(wrapped, rewrapped)
        assertNotSame(cache, repository.cache)
        assertSame(repository.cache[rewrapped.nodeItem.key], rewrapped.icon)
        // nextStartedActivity is the intent the screen started; resolving it shows which activity
        // it targets.
        val home = screen.packageManager.resolveActivity(shadowOf(screen).nextStartedActivity, 0)!!
        assertEquals(HomeActivity::class.java.name, home.activityInfo.name)
    }

    @Test
    fun aRefreshWhileAnotherRunsLeavesTheItems() {
        installApp("com.example.mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER)
        startHome()
        val root = resolve(NodeManager::class.java).nodes.single()
        val wrapped = root.children.single()
        val model = resolve(ItemsViewModel::class.java).model
        // Holding the flag stands for a refresh that is already running.
        model.repository.busy.set(true)
        IconRefresh(model, IconRefresh.Scope.ALL_ICONS, true)
        assertSame(wrapped, root.children.single())
    }
}
