/*
 * Marker interface for the change set that observers' dispatchChanges receives.
 */
package app.di;

public interface DiffResult {}
