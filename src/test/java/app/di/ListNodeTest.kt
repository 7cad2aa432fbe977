/*
 * Runs nodes through initialize, attach, replace, detach and release against the root scope's
 * shared objects and checks what each step leaves; a second test checks the defaults that a
 * constructor mask applies.
 */
package app.di

import android.content.ComponentName
import android.content.Intent
import android.database.DataSetObserver
import dralalio.launcher.installApp
import dralalio.launcher.resolve
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListNodeTest {
    private val group = ItemGroup()
    private val root = RootNode(group, ItemKey("root"))
    private val nodes = resolve(NodeManager::class.java).nodes

    private fun wrapped(packageName: String): TreeItem {
        installApp(packageName, Intent.ACTION_MAIN)
        val item = NodeItem(NodeKey(ComponentName(packageName, "$packageName.Main")), NodeBatch(packageName))
        return root.getRepository().wrapItem(group, ItemWrapper(item, null, null))
    }

    @Test
    fun nodesGoThroughInitializeAttachReplaceDetachAndRelease() {
        // An anonymous subclass with root as its parent, so it counts as a non-root node.
        val child = object : ListNode(group, ItemKey("child"), null, true, root) {}
        val mail = wrapped("com.example.mail")
        val maps = wrapped("com.example.maps")
        root.children.addAll(listOf(child, mail, maps))
        root.initialize()
        child.initialize()
        assertEquals(listOf(root, child), nodes)
        assertEquals(listOf(root, child), resolve(ObserverRegistry::class.java).observers)
        assertNotSame(root.session, child.session)

        val controller = root.getController()
        val state = root.getStateHolder()
        state.rootListeners = listOf(object : ListenerHost.Callback {})
        // Only root is in the list, so the assert after attach shows that attach swapped in root's
        // children.
        controller.setItems(mutableListOf<TreeItem>(root), false)
        root.attach()
        assertSame(state.rootListeners, state.listenerState.value)
        assertTrue(state.rootShown && root.isActive && root in root.getEventBus().subscribers)
        assertSame(root.children, controller.items)
        child.attach()
        assertSame(child, state.currentNode)
        assertFalse(state.rootShown)
        assertSame(child.listeners, state.listenerState.value)

        var changes = 0
        controller.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { changes++ } })
        // Puts root back in the controller's list without a notification, so hasParent(root) holds
        // when replaceMatching runs.
        controller.setItems(mutableListOf<TreeItem>(root), false)
        // With no keys and the maps package's batch, only the wrapper owned by that package is
        // rewrapped, as the next two asserts check.
        root.replaceMatching(listOf(), listOf(NodeBatch("com.example.maps")))
        assertSame(mail, root.children[1])
        assertNotSame(maps, root.children[2])
        assertEquals(1, changes)

        root.detach()
        assertFalse(root.isActive)
        root.release()
        assertTrue(root.session.job.isCancelled)
        assertEquals(listOf(child), nodes)
    }

    @Test
    fun theDefaultsMaskGivesEmptyIdsUnattachedAndTheTreesRoot() {
        // ids [1], attached true and parent null are passed, yet the asserts expect what the mask
        // 0x1c selects: empty ids, not attached, and the tree's root as parent.
        val node = object : ListNode(group, ItemKey("node"), intArrayOf(1), true, null, 0x1c) {}
        assertArrayEquals(IntArray(0), node.ids)
        assertFalse(node.attached)
        assertSame(root, node.parent)
        node.initialize()
        assertFalse(node in nodes)
    }
}
