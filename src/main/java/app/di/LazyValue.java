/*
 * A value read through getValue, as LazyFactory.lazy returns it.
 */
package app.di;

public interface LazyValue {
    Object getValue();
}
