/*
 * Wraps new StringBuilder; a null text throws NullPointerException.
 */
package app.di;

public final class StringHelper {
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
