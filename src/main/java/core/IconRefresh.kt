/*
 * All work happens in the initializer on the calling thread; the finally block frees the flag even
 * when a replace throws.
 */
package core

import app.di.ItemWrapper

/**
 * Creating it refreshes the icons that [scope] names, when [reload] is set: the matching wrapped items of
 * every live node are wrapped again, so their icons are loaded again through the repository's cache. The
 * repository's busy flag keeps two refreshes from running at once.
 */
class IconRefresh(model: ItemsViewModel.Model, scope: Scope, reload: Boolean) {
    enum class Scope { ALL_ICONS }

    init {
        val busy = model.repository.busy
        // A refresh that arrives while the flag is held is skipped, not queued.
        if (reload && busy.compareAndSet(false, true)) {
            try {
                // Iterates a copy, so the live list can change during the loop without a
                // ConcurrentModificationException.
                for (node in model.nodeManager.nodes.toList()) {
                    val keys = when (scope) {
                        Scope.ALL_ICONS -> node.children.filterIsInstance<ItemWrapper>().map { it.nodeItem.key }
                    }
                    node.replaceMatching(keys, emptyList())
                }
            } finally {
                busy.set(false)
            }
        }
    }
}
