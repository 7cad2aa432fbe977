/*
 * Abstract base for definitions, holding no state of its own.
 */
package app.di;

public abstract class BeanDefinitionBase {
    // arity is the number of parameters the definition takes; no definition here reads it.
    protected BeanDefinitionBase(int arity) {}
}
