/*
 * Supplies the Android Context for a scope: a ScopeComponent is resolved through its own scope,
 * any other scope through the container's root scope, with no qualifier or parameters.
 */
package app.di;

import android.content.Context;

public final class ContextInjector extends BeanDefinitionBase implements Definition {
    public final Scope scope;
    @Override
    public final Object create() {
        Scope component = scope;
        return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(TypeRef.of(Context.class), null, null);
    }
    public ContextInjector(Scope scope, BeanQualifier qualifier, Definition definition) {
        super(0);
        this.scope = scope;
    }
}
