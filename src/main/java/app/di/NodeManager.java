/*
 * One mutable list, shared by everything that resolves the manager from the root scope.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

// The live nodes.
public final class NodeManager {
    public final List<ListNode> nodes = new ArrayList<>();
}
