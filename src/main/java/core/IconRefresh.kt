package core

import app.di.ItemWrapper

/**
 * Creating it refreshes the icons that [scope] names, when [reload] is set: each wrapped item of every
 * live node is wrapped again, so its icon is loaded again through the repository's cache. The
 * repository's busy flag keeps two refreshes from running at once.
 */
class IconRefresh(model: ItemsViewModel.Model, val scope: Scope, reload: Boolean) {
    enum class Scope { ALL_ICONS }

    init {
        val busy = model.repository.busy
        if (reload && busy.compareAndSet(false, true)) {
            try {
                for (node in model.nodeManager.nodes.toList()) {
                    node.replaceMatching(node.children.filterIsInstance<ItemWrapper>().map { it.item.key }, emptyList())
                }
            } finally {
                busy.set(false)
            }
        }
    }
}
