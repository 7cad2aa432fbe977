/*
 * Maps each class to one definition; a lookup runs that definition's create.
 */
package app.di;

import java.util.HashMap;
import java.util.Map;

public final class ResolutionScope {
    private final Map<TypeRef, Definition> definitions = new HashMap<>();

    // A singleton's definition returns the same object each time, a factory's a new one.
    public void define(Class<?> type, Definition definition) {
        // Defining a class again replaces its earlier definition.
        definitions.put(TypeRef.of(type), definition);
    }

    public Object get(TypeRef type, BeanQualifier qualifier, Definition definition) {
        Definition registered = definitions.get(type);
        // The record's toString names the class, so the message shows which type had no
        // definition.
        if (registered == null) throw new IllegalStateException("No definition for " + type);
        return registered.create();
    }
}
