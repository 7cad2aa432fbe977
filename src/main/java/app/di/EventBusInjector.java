/*
 * Fetches the EventBus from the owning ScopeComponent's scope, or from the root scope when the
 * given scope is not a component, using no qualifier or parameters.
 */
package app.di;

public final class EventBusInjector extends BeanDefinitionBase implements Definition {
    public final Scope scope;
    @Override
    public final Object create() {
        Scope component = scope;
        return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(TypeRef.of(EventBus.class), null, null);
    }
    public EventBusInjector(Scope scope, BeanQualifier qualifier, Definition definition) {
        super(0);
        this.scope = scope;
    }
}
