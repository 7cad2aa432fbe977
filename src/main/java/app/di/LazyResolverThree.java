package app.di;

public final class LazyResolverThree extends BeanDefinitionBase implements Creator {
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
            // A null scope throws here, because instanceof is always false for null.
            target = owner.getKoin().instanceRegistry.rootScope;
        }

        return target.resolve(TypeRef.of(ServiceThree.class), null, null);
    }

    public LazyResolverThree(DependencyComponent scope, LookupKey params, Creator definition) {
        super(0);
        this.scope = scope;
    }
}
