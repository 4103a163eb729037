/*
 * Stand-in for the data binding runtime (com.android.databinding:library, not served here): the
 * base of every generated binding. It finds a layout's views (root = slot 0, "binding_N" tags,
 * ids, included layouts), watches the observables and lists a binding registers, and runs the
 * binding's pending changes on the next frame or when executePendingBindings is called.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final View mRoot;
    private final FieldListener[] mFieldListeners;
    private final Choreographer mChoreographer;
    /**
     * The pending bindings run here even when the root is not attached to a window; the library,
     * from API 19, waits until the root is attached again before running them.
     */
    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private ArrayList<OnRebindCallback> mRebindCallbacks;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mExecuting;

    /**
     * bindingComponent is ignored here, while the library keeps it for the binding to use.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
        mChoreographer = Choreographer.getInstance();
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    /** Runs the pending changes now; a binding inside an include runs its outer binding's. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    @SuppressWarnings("unchecked")
    private void executeBindingsInternal() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        boolean halted = false;
        if (mRebindCallbacks != null) {
            for (int i = 0; i < mRebindCallbacks.size(); i++) {
                if (!mRebindCallbacks.get(i).onPreBind(this)) {
                    halted = true;
                }
            }
        }
        if (halted) {
            for (int i = 0; i < mRebindCallbacks.size(); i++) {
                mRebindCallbacks.get(i).onCanceled(this);
            }
        } else {
            executeBindings();
            if (mRebindCallbacks != null) {
                for (int i = 0; i < mRebindCallbacks.size(); i++) {
                    mRebindCallbacks.get(i).onBound(this);
                }
            }
        }
        mExecuting = false;
    }

    /** Runs an included binding's pending changes as part of its outer binding's run. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules executePendingBindings for the next frame (the outer binding's, for an include). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mChoreographer.postFrameCallback(mFrameCallback);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /** Lets DataBindingUtil.getBinding find this binding from its root view. */
    protected void setRootTag(View view) {
        // This overwrites the root's plain tag, which held the layout/ text; the library, when the
        // app's minimum API is 14 or more, keeps the binding under a keyed tag and leaves the
        // plain tag as it is.
        view.setTag(this);
    }

    /**
     * Watches the observable in this local field slot in place of the one there before. Returns
     * false when it is the one already watched.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (isWatching(localFieldId, observable)) {
            return false;
        }
        unregisterFrom(localFieldId);
        PropertyListener listener = new PropertyListener(this, localFieldId, observable);
        mFieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /** The same for a list: any change to it reaches onFieldChange with field id 0. */
    @SuppressWarnings("unchecked")
    protected boolean updateRegistration(int localFieldId, ObservableList list) {
        if (list == null) {
            return unregisterFrom(localFieldId);
        }
        if (isWatching(localFieldId, list)) {
            return false;
        }
        unregisterFrom(localFieldId);
        ListListener listener = new ListListener(this, localFieldId, list);
        mFieldListeners[localFieldId] = listener;
        list.addOnListChangedCallback(listener);
        return true;
    }

    private boolean isWatching(int localFieldId, Object target) {
        FieldListener listener = mFieldListeners[localFieldId];
        return listener != null && listener.target() == target;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.unregister();
        mFieldListeners[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int drawableId) {
        return ContextCompat.getDrawable(view.getContext(), drawableId);
    }

    /**
     * Collects a layout's bound views into numBindings slots: the root in slot 0, a view tagged
     * "binding_N" in slot N, a view whose id viewsWithIds lists in that slot, and for each include
     * that includes names for the slot of its parent, the included layout's binding in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG)) {
            slot = 0;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG)) {
            slot = Integer.parseInt(tagText.substring(BINDING_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG)) {
            // Another layout's root: its views belong to that layout's own binding.
            return;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (slot >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, slot)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Only a single included view is bound here; for an include of a merge layout, which adds
     * several sibling views, the library binds the whole run of those siblings together.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentSlot) {
        String[] layouts = includes.layouts[parentSlot];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG)) {
            return false;
        }
        String tagText = (String) tag;
        String layout = tagText.substring(LAYOUT_TAG.length(), tagText.lastIndexOf('_'));
        for (int j = 0; j < layouts.length; j++) {
            int slot = includes.indexes[parentSlot][j];
            if (layouts[j].equals(layout) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentSlot][j]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included by a layout, listed under the slot of the view that holds them. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private interface FieldListener {
        Object target();

        void unregister();
    }

    /** Holds its binding weakly, so a watched model does not keep a dropped binding alive. */
    private static final class PropertyListener extends Observable.OnPropertyChangedCallback implements FieldListener {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public Object target() {
            return target;
        }

        @Override
        public void unregister() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                unregister();
            } else if (owner.mFieldListeners[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, sender, fieldId);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static final class ListListener extends ObservableList.OnListChangedCallback<ObservableList> implements FieldListener {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final ObservableList target;

        ListListener(ViewDataBinding binding, int localFieldId, ObservableList target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public Object target() {
            return target;
        }

        @Override
        public void unregister() {
            target.removeOnListChangedCallback(this);
        }

        private void changed(ObservableList sender) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                unregister();
            } else if (owner.mFieldListeners[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, sender, 0);
            }
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            changed(sender);
        }
    }
}
