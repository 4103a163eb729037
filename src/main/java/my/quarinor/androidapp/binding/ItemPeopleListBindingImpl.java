/*
 * Binds one people-list row to a PeopleListViewModel and forwards taps on its request button to a
 * PeopleListListener. Setters and change notices only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the view groups whose mask they hit. Bit 0x1 marks a new or wholly changed item, 0x2 a new
 * listener, 0x4 a change to the item's field 18 and 0x8 a full invalidation. The item is the one
 * observed object, registered in slot 0, so its change notices arrive through onFieldChange.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.PeopleListViewModel;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

/**
 * Implements Callback2 so the click listener built in the constructor can call back into
 * onItemClick, which then passes the current item to the listener.
 */
public class ItemPeopleListBindingImpl
        extends AvatarBindingBase
        implements PositionClickListener.Callback2 {
    
    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout layoutRoot;
    private final TextView nameView;
    private final TextView subtitleView;
    private final TextView messageView;
    private final ImageView iconView;
    private final TextView labelView;
    
    /**
     * Built once in the constructor and attached to buttonContainer only on a full rebind (bit
     * 0x8). The 1 passed with it is the only id this class registers, and onItemClick does not
     * branch on it.
     */
    private final android.view.View.OnClickListener z_RequestButton_PeopleListClick_mAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Resolves the layout's views into a 9-slot array (indices 0 to 8) and hands it to the private
     * constructor.
     */
    public ItemPeopleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private ItemPeopleListBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 1 reserves one observable slot, which setItem fills through updateRegistration(0,
        // item). The three views at slots 1, 2 and 6 go to the AvatarBindingBase constructor, and
        // the rest are kept as fields here.
        super(bindingComponent, root, 1,
                (RoundedImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[6]);
        
        // Each view's tag is reset to null after it has been taken from the bindings array, and
        // setRootTag then ties this binding to the root view.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.buttonContainer.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.messageView = (TextView) bindings[5];
        this.messageView.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[8];
        this.labelView.setTag(null);
        
        setRootTag(root);
        z_RequestButton_PeopleListClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        // Runs last so that the first executeBindings sees bit 0x8 and fills every view, including
        // attaching the click listener created just above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x8 alone falls inside every mask tested in
            // executeBindings (0x9, 0xd and 0x8), so this one bit forces a full rebind.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed the bits set by a setter, a change
            // notice or invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than 2 (listener) and 38 (item), so the caller
        // knows the value was not taken.
        switch (variableId) {
            case 2:
                setListener((PeopleListViewModel.PeopleListListener) variable);
                break;
            case 38:
                setItem((PeopleListViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    
    public void setListener(PeopleListViewModel.PeopleListListener listener) {
        // Bit 0x2 matches no mask in executeBindings, so the rebind changes no view. The new
        // listener still takes effect, because onItemClick reads mActions at the moment of the
        // click.
        this.mActions = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public void setItem(PeopleListViewModel item) {
        // Moves the slot-0 observer from the previous item to this one before storing it, so
        // change notices from the old item no longer reach onFieldChange.
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. Anything else reports no change and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onItemChange((PeopleListViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onItemChange(PeopleListViewModel ItemObject, int fieldId) {
        // Field id 0 means the whole item changed and sets the same bit as replacing it. Field id
        // 18 sets 0x4, which refreshes only the request button. Any other field id returns false
        // and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copying and clearing mDirtyFlags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeopleListViewModel.PeopleListListener actions = mActions;
        PeopleListViewModel itemViewModel = mViewModel;
        
        int itemExpertOrProfessionalItemAvatarPlaceholder = 0;
        String itemCategorySummary = null;
        java.lang.String itemPicture = null;
        Drawable itemRequestedAnswerIconViewIconViewDrawableIcCheckWhiteIconViewDrawableIcAddWhite = null;
        boolean itemExpertOrProfessional = false;
        Drawable buttonContainerDrawable = null;
        int itemExpertOrProfessionalInt0int8 = 0;
        int itemHasSummaryTextInt0int8 = 0;
        boolean itemRequestedAnswer = false;
        int itemExpertOrProfessionalItemExpertStarIcon = 0;
        int itemHasCategoriesInt0int8 = 0;
        boolean itemHasSummaryText = false;
        String itemNameString = null;
        String itemSummaryString = null;
        boolean itemHasCategories = false;
        java.lang.String actionLabelAndroidStringRequest = null;
        // Worked case: a field-18 change leaves dirtyFlags at 0x4. 0x4 & 0xd is nonzero, so this
        // block runs, but 0x4 & 0x9 is zero, so the name, summary, categories, avatar and badge
        // are neither reread nor rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            
            
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item every value keeps its default. The three visibilities below
                // come out GONE, the texts and picture stay null and the placeholder stays 0.
                if (itemViewModel != null) {
                    itemExpertOrProfessional = itemViewModel.isExpertOrPro();
                    itemExpertOrProfessionalItemAvatarPlaceholder = itemViewModel.getAvatarPlaceholder();
                    itemHasSummaryText = itemViewModel.getHasSummary();
                    itemNameString = itemViewModel.getName();
                    // The category summary needs a Context, taken from the root view.
                    itemCategorySummary = itemViewModel.getCategorySummary(getRoot().getContext());
                    itemPicture = itemViewModel.getPicture();
                    itemExpertOrProfessionalItemExpertStarIcon = itemViewModel.getExpertStarIcon();
                    itemSummaryString = itemViewModel.getSummary();
                    itemHasCategories = itemViewModel.getHasCategories();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemExpertOrProfessional) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemHasSummaryText) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemHasCategories) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read itemExpertOrProfessional ? View.VISIBLE : View.GONE
                itemExpertOrProfessionalInt0int8 = itemExpertOrProfessional ? android.view.View.VISIBLE : android.view.View.GONE;
                // read itemHasSummaryText ? View.VISIBLE : View.GONE
                itemHasSummaryTextInt0int8 = itemHasSummaryText ? android.view.View.VISIBLE : android.view.View.GONE;
                // read itemHasCategories ? View.VISIBLE : View.GONE
                itemHasCategoriesInt0int8 = itemHasCategories ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // read itemRequestedAnswer
            itemRequestedAnswer = false;
            // Read whenever any bit in 0xd is set, not only on an item change, so a field-18
            // notice alone still picks up the new state. A null item counts as not requested.
            if (itemViewModel != null) {
                itemRequestedAnswer = itemViewModel.getRequestedAnswer();
            }
            
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemRequestedAnswer) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // read itemRequestedAnswer ? @string/request_sent : @string/request
            actionLabelAndroidStringRequest = itemRequestedAnswer ?
                    labelView.getResources().getString(R.string.request_sent) :
                    labelView.getResources().getString(R.string.request);
            // read itemRequestedAnswer ? @drawable/ic_check_white : @drawable/ic_add_white
            itemRequestedAnswerIconViewIconViewDrawableIcCheckWhiteIconViewDrawableIcAddWhite = itemRequestedAnswer ?
                    getDrawableFromResource(iconView, R.drawable.ic_check_white) :
                    getDrawableFromResource(iconView, R.drawable.ic_add_white);
            // read itemRequestedAnswer ? @drawable/rounded_grey_b2_bg : @drawable/rounded_quarinor_blue_bg
            if (itemRequestedAnswer) {
                // Requested rows get the grey background, the check icon and the request_sent
                // label. All others, including a null item, get the blue background, the add icon
                // and the request label.
                buttonContainerDrawable = getDrawableFromResource(buttonContainer, R.drawable.rounded_grey_b2_bg);
            } else {
                buttonContainerDrawable = getDrawableFromResource(buttonContainer, R.drawable.rounded_quarinor_blue_bg);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            
            // These views depend only on values read in the 0x9 branch. They are touched for a new
            // item, a whole-item change or a full invalidation, never for a field-18 change alone.
            ImageLoaderKt.loadImage(this.avatarView, itemPicture, itemExpertOrProfessionalItemAvatarPlaceholder);
            this.badgeView.setVisibility(itemExpertOrProfessionalInt0int8);
            ImageLoaderKt.loadImageResource(this.badgeView, itemExpertOrProfessionalItemExpertStarIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSummaryString);
            this.subtitleView.setVisibility(itemHasSummaryTextInt0int8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, itemCategorySummary);
            this.messageView.setVisibility(itemHasCategoriesInt0int8);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            
            // The background, icon and label were all derived from the same requestedAnswer read,
            // so the three always agree.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonContainer, buttonContainerDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemRequestedAnswerIconViewIconViewDrawableIcCheckWhiteIconViewDrawableIcAddWhite);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, actionLabelAndroidStringRequest);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            
            // The listener object never changes, so attaching it once per full invalidation is
            // enough.
            this.buttonContainer.setOnClickListener(z_RequestButton_PeopleListClick_mAndroidViewViewOnClickListener);
        }
    }
    
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // itemViewModel
        PeopleListViewModel itemViewModel = mViewModel;
        // actions
        PeopleListViewModel.PeopleListListener actions = mActions;
        // actions.onPeopleListClicked(itemViewModel, itemViewModel.getPeopleList())
        
        
        actionsJavaLangObjectNull = (actions) != (null);
        // The listener and item are read at click time. The click is dropped if either is null, so
        // a tap before both setItem and setListener have run does nothing.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        
        
        
        if ((actionsJavaLangObjectNull) && (itemViewModelJavaLangObjectNull)) {
            
            
            // getPeopleList() is fetched from the item at the moment of the click, not cached at
            // bind time.
            actions.onPeopleListClicked(itemViewModel, itemViewModel.getPeopleList());
        }
    }
}
