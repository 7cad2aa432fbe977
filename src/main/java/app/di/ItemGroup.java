/*
 * Owns a tree whose root node is set by RootNode's constructor, and is null before that.
 */
package app.di;

public final class ItemGroup {
    public final Tree tree = new Tree();

    public static final class Tree {
        RootNode rootNode;

        public RootNode getRootNode() {
            return rootNode;
        }
    }
}
