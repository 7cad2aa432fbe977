/*
 * Pairs a node item with its shown label and icon; all are final, so a refresh builds a new
 * wrapper.
 */
package app.di;

import android.graphics.drawable.Drawable;

public final class ItemWrapper implements TreeItem {
    private final NodeItem item;
    public final CharSequence label;
    public final Drawable icon;

    public ItemWrapper(NodeItem item, CharSequence label, Drawable icon) {
        this.item = item;
        this.label = label;
        this.icon = icon;
    }

    public NodeItem getNodeItem() {
        return item;
    }
}
