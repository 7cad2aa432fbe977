/*
 * Test helpers that set up the shadow PackageManager and root scope that the screens read, then
 * drive the main looper until asynchronous work shows its result.
 */
package dralalio.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import app.di.Scope
import app.di.TypeRef
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

/** Installs an app whose activity `packageName.Main` answers [action] and [category]. */
fun installApp(packageName: String, action: String, category: String? = null) {
    val packages = shadowOf(getApplication().packageManager)
    val component = ComponentName(packageName, "$packageName.Main")
    // Tests compare against this fixed label; an activity installed earlier is reused rather than
    // duplicated.
    packages.addActivityIfNotPresent(component).applicationInfo.nonLocalizedLabel = "$packageName label"
    // With no category the filter matches only the action, so the app is not launchable.
    packages.addIntentFilterForActivity(component, IntentFilter(action).apply { category?.let(::addCategory) })
}

/** Starts the activity that the app's own HOME intent resolves to, as Android does. */
fun startHome(): Activity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(getApplication().packageName)
    val home = getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(home.name) as Class<Activity>, intent.setClassName(home.packageName, home.name)).setup().get()
}

/**
 * An undefined type throws from the scope; a value of another type makes cast throw.
 */
fun <T> resolve(type: Class<T>): T = type.cast(Scope.ScopeStatics.container.scopeRegistry.rootScope.get(TypeRef.of(type), null, null))

fun listOn(screen: Activity) = screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView

fun idleUntil(done: () -> Boolean) {
    // At most 1000 rounds, about ten seconds of sleep, each idling the main looper so that posted
    // coroutine work runs.
    repeat(1000) {
        if (done()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    error("timed out")
}
