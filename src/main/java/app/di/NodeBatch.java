package app.di;

// An app's package.
public record NodeBatch(String packageName) {}
