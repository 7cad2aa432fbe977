/*
 * Keeps observers in registration order, a repeated registration adding a second entry; the nested
 * Add interface is what each observer implements.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ObserverRegistry {
    /**
     * Public and mutable, so entries can be read or removed without going through register.
     */
    public final List<Add> observers = new ArrayList<>();

    // No change is pending when an observer registers, so there is nothing to dispatch to it yet.
    public void register(Add observer, boolean dispatch) {
        observers.add(observer);
    }

    public interface Add {
        void addObserver(ObserverRegistry registry);

        void removeObserver(ObserverRegistry registry);

        void dispatchChanges(DiffResult diff, List<? extends NodeItem> items, List<? extends NodeItem> wrappers,
                             Collection<? extends NodeItem> nodes, Collection<? extends NodeItem> changed,
                             boolean fromKeys);
    }
}
