/*
 * Base node of a list tree that owns its child items and a listener list, and lazily looks up its
 * collaborators through the injector definitions, with itself as the scope. The lifecycle runs
 * initialize, then attach and detach, then release. initialize fetches the session and registers
 * the node with the node manager and observer registry; attach publishes state and hands the
 * children to the controller; release cancels the session and undoes both registrations. The
 * session is set only in initialize, so release expects initialize to have run first. Equality and
 * hashing follow the identity key alone.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class ListNode extends BaseNode implements Scope, ObserverRegistry.Add {
    
    /**
     * By default a node refuses moves and swipes; a subclass that supports drag or swipe overrides
     * these hooks.
     */
    public boolean canMove(int fromPosition, int toPosition) {
        return false;
    }
    public boolean canSwipe(View holder, float direction) {
        return false;
    }
    
    /**
     * By default a node has no behavior and no placeholder and does not report itself ready.
     */
    public Behavior createBehavior() {
        return null;
    }
    public Drawable getPlaceholder() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
    
    public void onViewAttached(View holder) {}
    public void onViewDetached(View holder) {}
    
    
    /**
     * The identity reference alone decides equals, hashCode and toString.
     */
    public final ItemKey identity;
    public final ItemGroup owner;
    public final ListNode parent;
    /**
     * attach passes this list to the controller, and replaceMatching rewrites its entries in
     * place.
     */
    public List<TreeItem> children;
    /**
     * Starts as the shared EmptyLists.EMPTY, and prepareState publishes it to the state holder for
     * non-root nodes.
     */
    public List<ListenerHost.Callback> listeners;
    
    // Variant taking a bit mask of the arguments that fall back to their defaults
    public ListNode(ItemGroup owner, ItemKey identity, int[] ids, boolean attached, ListNode parent, int defaults) {
        // Each set bit in defaults overrides one argument: 4 gives an empty ids array, 8 forces
        // attached to false, and 0x10 replaces parent with owner.tree's root node. For example,
        // defaults 0x14 yields empty ids and the root parent, and keeps the attached value given.
        // No other bit is read.
        this(owner, identity, (defaults & 4) != 0 ? new int[0] : ids, (defaults & 8) != 0 ? false : attached,
                (defaults & 0x10) != 0 ? owner.tree.getRootNode() : parent);
    }
    
    @SuppressWarnings("unchecked")
    public ListNode(ItemGroup owner, ItemKey identity, int[] ids, boolean attached, ListNode parent) {
        super(ids, attached);
        this.owner = owner;
        this.identity = identity;
        this.parent = parent;
        children = new ArrayList<>(0);
        listeners = EmptyLists.EMPTY;
    }
    
    /**
     * Each collaborator is resolved by its injector only when its getter first runs, so a lookup
     * happens after construction and not during it.
     */
    public final LazyValue context = LazyFactory.lazy(1, new ContextInjector(this, null, null));
    public final Context getContext() { return (Context) context.getValue(); }
    
    public final LazyValue controller = LazyFactory.lazy(1, new ControllerInjector(this, null, null));
    public final ListController getController() { return (ListController) controller.getValue(); }
    
    public final LazyValue eventBus = LazyFactory.lazy(1, new EventBusInjector(this, null, null));
    public final EventBus getEventBus() { return (EventBus) eventBus.getValue(); }
    
    public final LazyValue stateHolder = LazyFactory.lazy(1, new StateHolderInjector(this, null, null));
    public final StateHolder getStateHolder() { return (StateHolder) stateHolder.getValue(); }
    
    public final LazyValue nodeManager = LazyFactory.lazy(1, new NodeManagerInjector(this, null, null));
    public final NodeManager getNodeManager() { return (NodeManager) nodeManager.getValue(); }
    
    public final LazyValue observerRegistry = LazyFactory.lazy(1, new ObserverRegistryInjector(this, null, null));
    public final ObserverRegistry getObservers() { return (ObserverRegistry) observerRegistry.getValue(); }
    
    public final LazyValue repository = LazyFactory.lazy(1, new NodeRepositoryInjector(this, null, null));
    public final NodeRepository getRepository() { return (NodeRepository) repository.getValue(); }
    
    /**
     * attach sets this flag and detach clears it.
     */
    public boolean active;
    
    public boolean isActive() { return active; }
    
    public final boolean enabled=true;
    
    /**
     * A node counts as listed when the controller's current items contain it.
     */
    public final boolean isListed() { return CollectionUtils.contains(getController().getItems(), this); }
    
    /**
     * The holder is always reset, but only a listed node publishes. A root node publishes
     * rootListeners once, until a non-root node clears rootShown. A non-root node records itself
     * and its own listeners, so the next root call publishes again.
     */
    public final void prepareState() {
        getStateHolder().reset();
        if (!isListed()) return;
        StateHolder holder = getStateHolder();
        if (this instanceof RootNode) {
            if (!holder.rootShown) {
                holder.listenerState.setValue(holder.rootListeners);
                holder.rootShown = true;
            }
        } else {
            holder.currentNode = this;
            holder.rootShown = false;
            holder.listenerState.setValue(listeners);
        }
    }
    
    public void initialize() {
        // The node manager skips only a node whose ids is a non-null empty array and that is not
        // attached; for example, ids of length 0 with attached false is not added.
        if (ids == null || ids.length != 0 || attached) {
            getNodeManager().nodes.add(this);
        }
        session = (Session) (this instanceof ScopeComponent ? ((ScopeComponent) this).getScope()
                : getKoin().scopeRegistry.rootScope).get(TypeRef.of(Session.class), null, null);
        getObservers().register(this, false);
    }
    
    public Session session;
    public final Session getSession() {
        return session;
    }
    
    @Override
    public DiContainer getKoin() {
        return Scope.ScopeStatics.getKoin(this);
    }
    
    public void attach() {
        // prepareState runs first, so isListed is checked against the items shown before setItems
        // replaces them with this node's children.
        prepareState();
        active = true;
        getEventBus().register(this);
        getController().setItems(children, true);
    }
    
    public void release() {
        // The cancellation message embeds the identity. The two removals then undo the
        // registrations made in initialize.
        SessionUtils.cancel(getSession(), LazyFactory.cancellation(StringHelper.builder("AQb/wh61duYceEYBbp8[")
                .append(identity).append("] KQL52A+yavEr").toString(), null));
        getObservers().observers.remove(this);
        getNodeManager().nodes.remove(this);
    }
    
    /**
     * Only the flag changes; the event bus registration and the controller's items stay as they
     * are.
     */
    public void detach() {
        active = false;
    }
    
    /**
     * With a parent, asks the controller whether that parent is present; with none, the result is
     * whether the controller is empty.
     */
    public boolean hasVisibleParent() {
        if (parent != null) {
            return getController().hasParent(parent);
        }
        return getController().isEmpty();  
    }
    
    @Override
    public void addObserver(ObserverRegistry registry) { }
    
    @Override
    public void removeObserver(ObserverRegistry registry) { }
    
    /**
     * isListed is computed once, before any child changes. Only ItemWrapper children are examined;
     * a match on either the item key or its owner rewraps the child through the repository, and
     * the controller is notified at that index only when this node is listed. For example,
     * children [A(k1), B(k2)] with keys [k2] replace index 1 and call notifyItemChanged(1).
     */
    public final void replaceMatching(List<NodeKey> keys, List<NodeBatch> nodes) {
        var isListed = isListed();
        for (int i=0,l=children.size()-1; i <= l; i++) {
            if (children.get(i) instanceof ItemWrapper wrapper) {
                var item = wrapper.getNodeItem();
                if (keys.contains(item.key) ||
                    nodes.contains(item.owner)) {
                    children.set(i, getRepository().wrapItem(owner, wrapper));
                    if (isListed) {
                        getController().notifyItemChanged(i);
                    }
                }
            }
        }
    }
    
    @Override
    public void dispatchChanges(DiffResult diff, List<? extends NodeItem> items,
                                List<? extends NodeItem> wrappers, Collection<? extends NodeItem> nodes,
                                Collection<? extends NodeItem> changed, boolean fromKeys) {
        // do nothing
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListNode that)) return false;
        // Compares identity by reference; two nodes that are equal share the same identity object,
        // so their hashCode values match.
        return identity == that.identity;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(identity);
    }
    
    @Override
    public String toString() {
        return StringHelper.builder("Ls(").append(identity).append(')').toString();
    }
}
