/*
 * A tree item whose ids and attached flag are set once at construction.
 */
package app.di;

public abstract class BaseNode implements TreeItem {
    public final int[] ids;
    public final boolean attached;

    public BaseNode(int[] ids, boolean attached) {
        this.ids = ids;
        this.attached = attached;
    }
}
