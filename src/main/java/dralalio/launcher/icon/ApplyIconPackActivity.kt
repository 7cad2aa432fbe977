/*
 * Rows are bound, and taps applied, in MainScope coroutines on the main thread; onDestroy cancels
 * that scope, so a binding or an apply still running then stops.
 */
package dralalio.launcher.icon

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.di.Scope
import app.di.TypeRef
import core.ItemsViewModel
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Lists the installed icon packs; tapping one applies it. */
class ApplyIconPackActivity : Activity() {
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken once from the root scope that LauncherApplication filled; an undefined type would
        // throw IllegalStateException here.
        val viewModel = Scope.ScopeStatics.container.scopeRegistry.rootScope
            .get(TypeRef.of(ItemsViewModel::class.java), null, null) as ItemsViewModel
        // Icon packs declare this action for launchers.
        val packs = packageManager.queryIntentActivities(Intent("org.adw.launcher.THEMES"), 0)
            .map { it.activityInfo.applicationInfo }
        val list = ListView(this)
        // ArrayAdapter sets R.id.label to each ApplicationInfo's toString, and the row shows that
        // text until the binder's coroutine sets it.
        list.adapter = object : ArrayAdapter<ApplicationInfo>(this, R.layout.icon_pack_item, R.id.label, packs) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                val binder = IconPackItemBinder(
                    row.requireViewById<TextView>(R.id.label), row.requireViewById<AppCompatImageView>(R.id.icon),
                    packs[position], this@ApplyIconPackActivity,
                )
                // MainScope dispatches to the main thread later, so binding starts after getView
                // returns; every getView, recycled rows included, launches another binding.
                scope.launch { binder.bind() }
                return row
            }
        }
        // position indexes packs, the same list the adapter shows, so a tap applies that row's
        // pack.
        list.setOnItemClickListener { _, _, position, _ ->
            val appInfo = packs[position]
            scope.launch { IconPackApplier(appInfo.packageName, viewModel, this@ApplyIconPackActivity, appInfo).applyIconPack() }
        }
        setContentView(list)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
