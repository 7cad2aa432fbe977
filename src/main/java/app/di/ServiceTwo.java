/*
 * Empty class registered once in the root scope, so each lookup gives the same instance.
 */
package app.di;

public final class ServiceTwo {}
