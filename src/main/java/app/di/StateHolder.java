/*
 * Shared screen state: the current node, whether the root is showing, and a flow of the active
 * listeners, which starts as an empty list.
 */
package app.di;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public List<ListenerHost.Callback> rootListeners = List.of();
    public final MutableStateFlow<List<ListenerHost.Callback>> listenerState = StateFlowKt.MutableStateFlow(List.of());
    public boolean rootShown;
    public ListNode currentNode;

    // rootShown stays until a non-root node clears it.
    public void reset() {
        currentNode = null;
    }
}
