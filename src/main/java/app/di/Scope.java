/*
 * Lets components reach the shared container; ScopeStatics.getKoin gives the same static container
 * whatever scope is passed.
 */
package app.di;

public interface Scope {
    DiContainer getKoin();

    final class ScopeStatics {
        // The one container the app runs on; the app's start fills its root scope.
        public static final DiContainer container = new DiContainer();

        public static DiContainer getKoin(Scope scope) {
            return container;
        }
    }
}
