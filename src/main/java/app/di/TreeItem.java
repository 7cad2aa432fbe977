/*
 * Marker for anything a list row can show: wrappers and nodes alike.
 */
package app.di;

public interface TreeItem {}
