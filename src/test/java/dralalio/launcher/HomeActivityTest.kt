/*
 * Starts the home screen through the HOME intent and checks its list against the apps installed in
 * the test.
 */
package dralalio.launcher

import android.content.Intent
import android.widget.TextView
import app.di.NodeManager
import app.di.RootNode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun homeListsTheLaunchableAppsByLabelWithTheirIcons() {
        installApp("com.example.mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER)
        // The icon pack answers only the themes action, not the launcher category, so it must stay
        // off the list.
        installApp("com.example.pack", "org.adw.launcher.THEMES")
        val list = listOn(startHome())
        assertEquals(1, list.count)
        val row = list.adapter.getView(0, null, list) as TextView
        assertEquals("com.example.mail label", row.text.toString())
        assertNotNull(row.compoundDrawablesRelative[0])
        // Only the home root is live; its wrapped children are items, not nodes.
        assertTrue(resolve(NodeManager::class.java).nodes.single() is RootNode)
    }

    @Test
    fun homeWithNoLaunchableAppShowsAnEmptyList() {
        assertEquals(0, listOn(startHome()).count)
    }
}
