/*
 * Produces an object on each create call; scopes return whatever it gives.
 */
package app.di;

public interface Definition {
    Object create();
}
