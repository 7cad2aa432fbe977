/*
 * Keeps subscribers in registration order; registering the same object twice keeps one entry.
 */
package app.di;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventBus {
    public final Set<Object> subscribers = new LinkedHashSet<>();

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }
}
