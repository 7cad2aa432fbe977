/*
 * Supplies a component's own scope, used instead of the root.
 */
package app.di;

public interface ScopeComponent {
    ResolutionScope getScope();
}
