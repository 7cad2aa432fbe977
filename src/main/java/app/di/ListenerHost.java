/*
 * Nests the callback type that state holders keep in listener lists.
 */
package app.di;

public interface ListenerHost {
    interface Callback {}
}
