package app.di;

public final class LazyResolverOne extends BeanDefinitionBase implements Creator {
    public final DependencyComponent scope;

    // Resolves the service from the component's own scope if it has one, else from the root scope.
    @Override
    public final Object create() {
        DependencyComponent owner = this.scope;
        ResolutionScope target;
        // RootScope owners supply the scope directly; others use their registry's.
        if (owner instanceof RootScope) {
            target = ((RootScope) owner).rootScope();
        } else {
            // A null scope fails here, as instanceof is false for null.
            target = owner.getKoin().instanceRegistry.rootScope;
        }

        return target.resolve(TypeRef.of(ServiceOne.class), null, null);
    }

    public LazyResolverOne(DependencyComponent scope, LookupKey params, Creator definition) {
        super(0);
        this.scope = scope;
    }
}
