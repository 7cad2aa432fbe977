/*
 * An activity key paired with the package batch that owns it.
 */
package app.di;

public final class NodeItem {
    public final NodeKey key;
    public final NodeBatch owner;

    public NodeItem(NodeKey key, NodeBatch owner) {
        this.key = key;
        this.owner = owner;
    }
}
