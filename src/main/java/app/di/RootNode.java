/*
 * A parentless, attached node that registers itself as its group's tree root.
 */
package app.di;

public final class RootNode extends ListNode {
    public RootNode(ItemGroup owner, ItemKey identity) {
        super(owner, identity, null, true, null);
        owner.tree.rootNode = this;
    }
}
