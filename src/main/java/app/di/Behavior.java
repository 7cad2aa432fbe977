/*
 * An empty marker interface, with no methods to implement.
 */
package app.di;

public interface Behavior {}
