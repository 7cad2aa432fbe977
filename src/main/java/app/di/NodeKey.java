package app.di;

import android.content.ComponentName;

// An app activity.
public record NodeKey(ComponentName component) {}
