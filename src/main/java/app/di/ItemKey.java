package app.di;

// A node's identity.
public record ItemKey(String name) {}
