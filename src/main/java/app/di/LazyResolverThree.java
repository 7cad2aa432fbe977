package app.di;

public final class LazyResolverThree extends BeanDefinitionBase implements Definition {
    public final Scope scope;

    // Resolves the service from the component's own scope if it has one, else from the root scope.
    @Override
    public final Object create() {
        Scope owner = this.scope;
        ResolutionScope target;
        // ScopeComponent owners supply the scope directly; others use their registry's.
        if (owner instanceof ScopeComponent) {
            target = ((ScopeComponent) owner).getScope();
        } else {
            // A null scope throws here, because instanceof is always false for null.
            target = owner.getKoin().scopeRegistry.rootScope;
        }

        return target.get(TypeRef.of(ServiceThree.class), null, null);
    }

    public LazyResolverThree(Scope scope, BeanQualifier qualifier, Definition definition) {
        super(0);
        this.scope = scope;
    }
}
