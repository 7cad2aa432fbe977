package app.di;

public final class LazyResolverTwo extends BeanDefinitionBase implements Creator {
    public final DependencyComponent scope;

    // Resolves the service from the component's own scope if it has one, else from the root scope.
    @Override
    public final Object create() {
        // Lookup runs on every create() call, not when the resolver is built.
        DependencyComponent owner = this.scope;
        ResolutionScope target;
        if (owner instanceof RootScope) {
            target = ((RootScope) owner).rootScope();
        } else {
            // A null scope throws here; instanceof is false for null.
            target = owner.getKoin().instanceRegistry.rootScope;
        }

        return target.resolve(TypeRef.of(ServiceTwo.class), null, null);
    }

    public LazyResolverTwo(DependencyComponent scope, LookupKey params, Creator definition) {
        super(0);
        this.scope = scope;
    }
}
