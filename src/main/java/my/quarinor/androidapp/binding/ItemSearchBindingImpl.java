/*
 * Binds one question suggestion row from a QuestionSuggestionViewModel and passes row clicks to a
 * QuestionSuggestionListener. Setters and whole-object notifications set bits in mDirtyFlags (1
 * for the item, 2 for the listener, 4 for a full refresh) and request a rebind, and
 * executeBindings consumes those bits. When the item or a full refresh is pending, the item's
 * primary flag shows or hides the detail image and three dividers. Its selectable flag shows or
 * hides the kind icon, and its kind chooses both the icon and the background of the action area.
 * The click listener is attached on a full refresh.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel;

public class ItemSearchBindingImpl extends BaseImageBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout actionLayout;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;
    private final LinearLayout topLayout;
    private final View divider;
    private final View leftDivider;
    private final View rightDivider;

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the item registered by setItem, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((QuestionSuggestionViewModel) object, fieldId);
    }

    private boolean onChangeItem(QuestionSuggestionViewModel item, int fieldId) {
        // Field id 0 means the whole object changed, so a notification about a single property
        // does not mark the row dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setItemState(QuestionSuggestionViewModel.QuestionSuggestionListener ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // executeBindings never tests bit 2, because onItemClick reads the listener when the
            // click happens.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(QuestionSuggestionViewModel Item) {
        // Moves the observation in slot 0 to the new item so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the mask 5 test for view writes and the bit 4 test for
            // attaching the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a flag set at the same time for
            // the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionSuggestionViewModel.QuestionSuggestionListener listener = this.mItemState;
        QuestionSuggestionViewModel suggestion = this.mItem;
        // Mask 5 combines the item bit and the full-refresh bit. A change to the listener alone
        // gives 0 here.
        long itemDirty = dirtyFlags & 5;
        String label = null;
        int iconVisibility = 0;
        int detailVisibility;
        Drawable kindIcon;
        int backgroundColor;
        if (itemDirty != 0) {
            boolean detailVisible;
            int kind;
            boolean iconVisible;
            // A null suggestion falls back to no label, hidden detail views, a hidden icon and
            // kind 0, and kind 0 gives the soft grey background.
            if (suggestion != null) {
                label = suggestion.getDisplayTitle();
                detailVisible = suggestion.isPrimary();
                kind = suggestion.getKind();
                iconVisible = suggestion.isSelectable();
            } else {
                iconVisible = false;
                detailVisible = false;
                kind = 0;
            }
            if (itemDirty != 0) {
                if (detailVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (iconVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a row that is not primary removes the
            // detail views from the layout instead of leaving blank space.
            if (detailVisible) {
                detailVisibility = 0;
            } else {
                detailVisibility = 8;
            }
            // Only kinds 1 and 0 are treated specially. Kind 1 gives the hot icon on a transparent
            // background, kind 0 the search icon on soft grey, and kind 2 the search icon on a
            // transparent background.
            boolean isHot = kind == 1;
            boolean isHighlighted = kind == 0;
            // iconVisibility starts at 0 (visible), so only an item that is not selectable hides
            // the kind icon.
            if (!iconVisible) {
                iconVisibility = 8;
            }
            if ((dirtyFlags & 5) != 0) {
                if (isHot) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            ImageView iconView;
            int iconRes;
            if (isHot) {
                iconView = this.secondaryImage;
                iconRes = R.drawable.ic_whatshot_blue;
            } else {
                iconView = this.secondaryImage;
                iconRes = R.drawable.ic_search_grey;
            }
            // The drawable is resolved through the icon view's own context.
            kindIcon = getDrawableFromResource(iconView, iconRes);
            RelativeLayout backgroundView;
            int colorRes;
            if (isHighlighted) {
                backgroundView = this.actionLayout;
                colorRes = R.color.soft_grey;
            } else {
                backgroundView = this.actionLayout;
                colorRes = android.R.color.transparent;
            }
            // The color resource is resolved to an ARGB int here and wrapped as a drawable when it
            // is applied below.
            backgroundColor = getColorFromResource(backgroundView, colorRes);
        } else {
            // These defaults never reach a view, because the block below needs the same mask 5
            // that was zero on this path.
            kindIcon = null;
            backgroundColor = 0;
            detailVisibility = 0;
        }
        // The detail image and the three dividers share detailVisibility, so they always appear or
        // disappear together.
        if ((dirtyFlags & 5) != 0) {
            this.primaryImage.setVisibility(detailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.secondaryImage, kindIcon);
            this.secondaryImage.setVisibility(iconVisibility);
            this.divider.setVisibility(detailVisibility);
            // convertColorToDrawable wraps the color in a ColorDrawable, so the whole background
            // is replaced.
            ViewBindingAdapter.setBackground(this.actionLayout, Converters.convertColorToDrawable(backgroundColor));
            this.leftDivider.setVisibility(detailVisibility);
            this.rightDivider.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is set only on a full refresh. Because it reads its state when clicked,
            // it never needs to be set again.
            this.actionLayout.setOnClickListener(this.mCallback);
        }
    }

    public ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 views are mapped. Indices 3, 4 and 5 go to the base class, and the rest are stored in
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        // This value is replaced straight away by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        // Setting the tag to null clears the layout tag that mapBindings used to find each view.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[2];
        this.actionLayout.setTag(null);
        this.leftDivider = (View) bindings[6];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[7];
        this.rightDivider.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll so that the first bit 4 pass attaches it.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2
    public final void onItemClick(int position, View v) {
        QuestionSuggestionViewModel suggestion = this.mItem;
        QuestionSuggestionViewModel.QuestionSuggestionListener questionSuggestionListener = this.mItemState;
        boolean hasListener = questionSuggestionListener != null;
        boolean hasSuggestion = suggestion != null;
        // The listener gets the suggestion along with the values of getSuggestion,
        // getFallbackTitle and getKind, read when the click happens.
        if (hasListener && hasSuggestion) {
            questionSuggestionListener.onSuggestionClicked(suggestion, suggestion.getSuggestion(), suggestion.getFallbackTitle(), suggestion.getKind());
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 38 select the listener and the item. Any other id returns false.
        if (2 == variableId) {
            setItemState((QuestionSuggestionViewModel.QuestionSuggestionListener) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setItem((QuestionSuggestionViewModel) variable);
        }
        return true;
    }
}
