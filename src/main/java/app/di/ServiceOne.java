/*
 * Stateless class with no members, defined as a root-scope singleton at app start.
 */
package app.di;

public final class ServiceOne {}
