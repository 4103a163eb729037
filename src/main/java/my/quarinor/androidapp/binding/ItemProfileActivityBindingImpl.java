/*
 * Binds a profile action row to an ActionItemViewModel: the title goes into labelView, the icon
 * resource into iconView and the click listener onto the row's root layout. setItem and whole-item
 * change notices set bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears these
 * bits under the lock and rewrites all three views when either bit is present.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.ActionItemViewModel;

public class ItemProfileActivityBindingImpl extends ItemBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView labelView;
    
    private long mDirtyFlags = -1L;
    
    public ItemProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ItemProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Reserves only one observable slot, which setItem fills through updateRegistration(0,
        // item). No views are handed to ItemBaseBinding.
        super(bindingComponent, root, 1);
        
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough for a full rebind, because executeBindings tests only the
            // combined mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 38 is accepted; every other id returns false.
        switch (variableId) {
            case 38:
                setItem((ActionItemViewModel) variable);
                return true;
        }
        return false;
    }
    
    public void setItem(ActionItemViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((ActionItemViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onItemChange(ActionItemViewModel ItemObject, int fieldId) {
        // Only field id 0, meaning the whole item changed, triggers a rebind. Notices for single
        // properties return false, so one changed property leaves the row as it was until the item
        // is set again or the binding is invalidated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        String itemTitle = null;
        android.view.View.OnClickListener itemClickListener = null;
        int itemIconResId = 0;
        // field item
        ActionItemViewModel item = this.item;
        
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the click listener passed on stays null, so the row is left with no
            // click handler, the title is null and the icon resource is 0.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.clickListener
                itemClickListener = item.getClickListener();
                // read item.iconResId
                itemIconResId = item.getIconResId();
            }
        }
        // Reading and writing are guarded by the same 0x3 mask, so every rebind rewrites all three
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.rootLayout.setOnClickListener(itemClickListener);
            this.iconView.setImageResource(itemIconResId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemTitle);
        }
    }
}
