/*
 * Marker type that a scope lookup takes; it declares no methods.
 */
package app.di;

public interface BeanQualifier {}
