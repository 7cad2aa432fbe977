/*
 * Memberless class; the root scope holds a single instance from app start.
 */
package app.di;

public final class ServiceThree {}
