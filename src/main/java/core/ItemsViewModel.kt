/*
 * A plain holder: Model pairs the repository and node manager that IconRefresh reads.
 */
package core

import app.di.NodeManager
import app.di.NodeRepository

/** The icon-pack screen's view of the app: its [model] holds the node repository and the live nodes. */
class ItemsViewModel(val model: Model) {
    class Model(val repository: NodeRepository, val nodeManager: NodeManager)
}
