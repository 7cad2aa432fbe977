/*
 * A shared raw empty list; Collections.emptyList is immutable, so adding to it throws.
 */
package app.di;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    @SuppressWarnings("rawtypes")
    public static final List EMPTY = Collections.emptyList();
}
