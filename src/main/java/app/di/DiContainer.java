/*
 * A container whose registry holds one root scope, fixed at creation.
 */
package app.di;

public final class DiContainer {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry();

    public static final class ScopeRegistry {
        public final ResolutionScope rootScope = new ResolutionScope();
    }
}
