/*
 * Resolves the StateHolder shared by nodes, from a ScopeComponent's scope or, failing that check,
 * from the container's root scope, with no qualifier or parameters.
 */
package app.di;

public final class StateHolderInjector extends BeanDefinitionBase implements Definition {
    public final Scope scope;
    @Override
    public final Object create() {
        Scope component = scope;
        return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(TypeRef.of(StateHolder.class), null, null);
    }
    public StateHolderInjector(Scope scope, BeanQualifier qualifier, Definition definition) {
        super(0);
        this.scope = scope;
    }
}
