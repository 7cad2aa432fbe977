/*
 * Loads the label and icon for an activity through the PackageManager, caching icons by key; it
 * also holds the app's default shared preferences and the busy flag that IconRefresh checks.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NodeRepository {
    public final AtomicBoolean busy = new AtomicBoolean();
    public final SharedPreferences prefs;
    // The icon cache; set to null to have the icons loaded again, it is built anew when next needed.
    public Map<NodeKey, Drawable> cache;
    private final PackageManager packageManager;

    public NodeRepository(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        packageManager = context.getPackageManager();
    }

    // A fresh wrapper of the same item, with its label and icon loaded again.
    public TreeItem wrapItem(ItemGroup owner, ItemWrapper wrapper) {
        NodeItem item = wrapper.getNodeItem();
        // The component must be installed: otherwise resolveActivity returns null and the loads
        // below throw NullPointerException.
        ResolveInfo info = packageManager.resolveActivity(new Intent().setComponent(item.key.component()), 0);
        if (cache == null) cache = new HashMap<>();
        // Only a missing key loads the icon; a key seen before reuses the cached drawable, so two
        // wrappers of one activity share an icon.
        Drawable icon = cache.computeIfAbsent(item.key, key -> info.loadIcon(packageManager));
        return new ItemWrapper(item, info.loadLabel(packageManager), icon);
    }
}
