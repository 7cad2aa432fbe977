package app.di;

public final class LazyResolverTwo extends BeanDefinitionBase implements Definition {
    public final Scope scope;

    // Resolves the service from the component's own scope if it has one, else from the root scope.
    @Override
    public final Object create() {
        // Lookup runs on every create() call, not when the resolver is built.
        Scope owner = this.scope;
        ResolutionScope target;
        if (owner instanceof ScopeComponent) {
            target = ((ScopeComponent) owner).getScope();
        } else {
            // A null scope throws here; instanceof is false for null.
            target = owner.getKoin().scopeRegistry.rootScope;
        }

        return target.get(TypeRef.of(ServiceTwo.class), null, null);
    }

    public LazyResolverTwo(Scope scope, BeanQualifier qualifier, Definition definition) {
        super(0);
        this.scope = scope;
    }
}
