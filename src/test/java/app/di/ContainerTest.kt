/*
 * Checks that lookups through a plain node use the root scope that LauncherApplication filled,
 * while lookups through a component with its own scope use only that scope and fail for types it
 * lacks.
 */
package app.di

import android.content.Context
import dralalio.launcher.resolve
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    private val own = Any()
    private val component = object : Scope, ScopeComponent {
        // Both types map to one plain object, so assertSame shows that the component's scope
        // answered, not the root.
        private val scope = ResolutionScope().apply { define(Context::class.java) { own }; define(ServiceTwo::class.java) { own } }
        override fun getKoin() = Scope.ScopeStatics.getKoin(this)
        override fun getScope() = scope
    }

    @Test
    fun injectorsAndResolversResolveFromTheRootScopeOrTheComponentsOwnScope() {
        val plain = RootNode(ItemGroup(), ItemKey("plain"))
        assertSame(RuntimeEnvironment.getApplication(), ContextInjector(plain, null, null).create())
        assertSame(own, ContextInjector(component, null, null).create())
        assertSame(resolve(ServiceOne::class.java), LazyResolverOne(plain, null, null).create())
        assertSame(resolve(ServiceTwo::class.java), LazyResolverTwo(plain, null, null).create())
        assertSame(resolve(ServiceThree::class.java), LazyResolverThree(plain, null, null).create())
        assertSame(own, LazyResolverTwo(component, null, null).create())
        // ServiceOne is defined only in the root scope, so resolving it through the component
        // throws.
        val failure = assertThrows(IllegalStateException::class.java) { LazyResolverOne(component, null, null).create() }
        assertTrue(failure.message!!.contains(ServiceOne::class.java.name))
    }
}
