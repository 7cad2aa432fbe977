/*
 * Lists each launcher activity as a wrapped child of a root node, then initializes the root and
 * shows its controller; the root is attached from onStart to onStop and released on destroy.
 */
package dralalio.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import app.di.ItemGroup
import app.di.ItemKey
import app.di.ItemWrapper
import app.di.NodeBatch
import app.di.NodeItem
import app.di.NodeKey
import app.di.RootNode

/** The home screen: a list of the launchable apps, the children of the root node. */
class HomeActivity : Activity() {
    private lateinit var root: RootNode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val group = ItemGroup()
        // A new group and root are made on each onCreate, so a recreated activity starts a fresh
        // tree.
        root = RootNode(group, ItemKey("home"))
        val launchable = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (info in packageManager.queryIntentActivities(launchable, 0)) {
            val activity = info.activityInfo
            val item = NodeItem(NodeKey(ComponentName(activity.packageName, activity.name)), NodeBatch(activity.packageName))
            // The wrapper passed in only carries the item; wrapItem returns a new one with the
            // label and icon loaded.
            root.children.add(root.getRepository().wrapItem(group, ItemWrapper(item, null, null)))
        }
        root.initialize()
        setContentView(ListView(this).apply { adapter = root.getController() })
    }

    override fun onStart() {
        super.onStart()
        root.attach()
    }

    override fun onStop() {
        root.detach()
        super.onStop()
    }

    override fun onDestroy() {
        root.release()
        super.onDestroy()
    }
}
