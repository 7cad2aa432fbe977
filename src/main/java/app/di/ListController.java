/*
 * Adapts a list of tree items to list rows by position; every notice, notifyItemChanged included,
 * reports the whole set as changed.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// What the home screen's list shows: a row for each item, with a wrapped item's icon.
public final class ListController extends BaseAdapter {
    /**
     * Starts empty, so the list shows no rows until setItems.
     */
    private List<TreeItem> items = new ArrayList<>();

    public List<TreeItem> getItems() {
        return items;
    }

    // The list itself is kept, so a change made to it shows at the next notification.
    public void setItems(List<TreeItem> items, boolean notify) {
        this.items = items;
        if (notify) notifyDataSetChanged();
    }

    public boolean hasParent(ListNode parent) {
        return items.contains(parent);
    }

    public void notifyItemChanged(int position) {
        // Any position leads to a full data-set change, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the rows this adapter gets back are the TextViews it made here.
        TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        TreeItem item = items.get(position);
        ItemWrapper wrapper = item instanceof ItemWrapper w ? w : null;
        row.setText(wrapper != null ? wrapper.label : item.toString());
        // Passing null for a non-wrapper clears an icon left over on a recycled row.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(wrapper != null ? wrapper.icon : null, null, null, null);
        return row;
    }
}
