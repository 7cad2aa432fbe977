/*
 * Membership test that defers to the collection's own contains and equality.
 */
package app.di;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean contains(Collection<?> items, Object item) {
        return items.contains(item);
    }
}
