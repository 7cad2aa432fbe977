/*
 * Runs before any activity, so every lookup from a screen finds its type; each mapped class yields
 * the one instance built here.
 */
package dralalio.launcher

import android.app.Application
import android.content.Context
import app.di.EventBus
import app.di.ListController
import app.di.NodeManager
import app.di.NodeRepository
import app.di.ObserverRegistry
import app.di.Scope
import app.di.ServiceOne
import app.di.ServiceThree
import app.di.ServiceTwo
import app.di.Session
import app.di.StateHolder
import core.ItemsViewModel

/** Fills the container's root scope with every type that the injectors, the resolvers and the nodes ask for. */
class LauncherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val root = Scope.ScopeStatics.container.scopeRegistry.rootScope
        // Built first because the view model's Model must share these same instances.
        val repository = NodeRepository(this)
        val nodeManager = NodeManager()
        val singletons = mapOf(
            Context::class.java to this,
            ListController::class.java to ListController(),
            EventBus::class.java to EventBus(),
            StateHolder::class.java to StateHolder(),
            NodeManager::class.java to nodeManager,
            ObserverRegistry::class.java to ObserverRegistry(),
            NodeRepository::class.java to repository,
            ServiceOne::class.java to ServiceOne(),
            ServiceTwo::class.java to ServiceTwo(),
            ServiceThree::class.java to ServiceThree(),
            ItemsViewModel::class.java to ItemsViewModel(ItemsViewModel.Model(repository, nodeManager)),
        )
        // Each lambda captures its value, so every get of that type returns the one instance.
        singletons.forEach { (type, value) -> root.define(type) { value } }
        // Each lookup makes a new Session, so nodes don't share jobs; ListNodeTest checks this.
        root.define(Session::class.java) { Session() }
    }
}
