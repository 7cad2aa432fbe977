/*
 * Record key for scope lookups; refs of the same class are equal, so lookups match.
 */
package app.di;

public record TypeRef(Class<?> type) {
    public static TypeRef of(Class<?> type) {
        return new TypeRef(type);
    }
}
