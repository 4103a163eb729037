/*
 * Binds one followed-topic row. The topic view model supplies an icon image, a localized name and
 * a following state; that state picks the label, background and text color of a follow badge. A
 * click on the row is passed to a TopicListener. Setters and observed property changes set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits and redoes only
 * the groups whose mask they hit. Two item properties are watched separately, so a change to
 * either updates only its own views.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

import my.quarinor.androidapp.R;

public class ItemFollowedTopicBindingImpl extends ImageTextBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout containerLayout;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 means the item was replaced or all its properties changed, 0x2 the listener, 0x4
     * item property 26, 0x8 item property 40, and 0x10 a full rebind. The constructor replaces the
     * starting -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemFollowedTopicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFollowedTopicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; setItem uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new my.quarinor.androidapp.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every branch of executeBindings, since 0x1D, 0x15, 0x11, 0x19 and
            // 0x10 all contain it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 2 and 38 return false; a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setListener((my.quarinor.androidapp.ui.feed.TopicViewModel.TopicListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(my.quarinor.androidapp.ui.feed.TopicViewModel.TopicListener Listener) {
        // No mask in executeBindings includes 0x2. The listener is read from this field only when
        // a click arrives.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(my.quarinor.androidapp.ui.feed.TopicViewModel Item) {
        // Registration in slot 0 sends the item's property changes to onFieldChange and moves the
        // registration off any previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((my.quarinor.androidapp.ui.feed.TopicViewModel) observable, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(my.quarinor.androidapp.ui.feed.TopicViewModel Item, int fieldId) {
        // Field 0 marks the whole item; 26 marks only the photo group and 40 only the following
        // group. The name group has no field of its own and refreshes only on 0x1 or 0x10.
        // Unlisted fields return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 40: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemPhoto = null;
        java.lang.String itemLocalizedName = null;
        int androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidColorWhiteTitleTextGetColorRIdQuarinorBlue = 0;
        java.lang.String titleTextGetResourcesGetStringItemFollowingTernaryRIdStringFollowedRIdStringFollow = null;
        android.graphics.drawable.Drawable android_databinding_a_ViewBindingAdapterDrawableItemFollowingTernaryRoundedQuarinorBlueBgRounded_o_grey_f2_bg = null;
        my.quarinor.androidapp.ui.feed.TopicViewModel.TopicListener listener = this.mListener;
        my.quarinor.androidapp.ui.feed.TopicViewModel item = this.mItem;
        boolean itemFollowing = false;

        // 0x1D is every bit except the listener's. Example: a property-40 change gives 0x8, so
        // only the 0x19 block runs. The badge is redone, and photo and name stay null here but are
        // not written because their setters below are skipped too.
        if ((dirtyFlags & 0x1DL) != 0) {


            // 0x15 covers the item, property 26 or a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.getPhoto()
                    itemPhoto = item.getPhoto();
                }
            }
            // 0x11 covers the item or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    // read item.getLocalizedName()
                    itemLocalizedName = item.getLocalizedName();
                }
            }
            // 0x19 combines the item, 0x8 and 0x10. The label, background and color all come from
            // isFollowing. A null item gives the follow label, the grey background and
            // quarinor_blue text.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.isFollowing()
                    itemFollowing = item.isFollowing();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemFollowing) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.isFollowing() ? titleText.getResources().getString(R.string.followed) : titleText.getResources().getString(R.string.follow)
                    titleTextGetResourcesGetStringItemFollowingTernaryRIdStringFollowedRIdStringFollow = itemFollowing ? titleText.getResources().getString(R.string.followed) : titleText.getResources().getString(R.string.follow);
                    // read item.isFollowing() ? @drawable/rounded_quarinor_blue_bg : @drawable/rounded_o_grey_f2_bg
                    android_databinding_a_ViewBindingAdapterDrawableItemFollowingTernaryRoundedQuarinorBlueBgRounded_o_grey_f2_bg = itemFollowing ? getDrawableFromResource(titleText, R.drawable.rounded_quarinor_blue_bg) : getDrawableFromResource(titleText, R.drawable.rounded_o_grey_f2_bg);
                    // read item.isFollowing() ? @android:color/white : @color/quarinor_blue
                    androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidColorWhiteTitleTextGetColorRIdQuarinorBlue = itemFollowing ? getColorFromResource(titleText, android.R.color.white) : getColorFromResource(titleText, R.color.quarinor_blue);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The placeholder is passed as null, and a null item also passes a null photo.
            my.quarinor.androidapp.util.extensions.ImageLoaderKt.loadImage(this.iconImage, itemPhoto, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This is attached once, on the full rebind; the listener object reads mItem and
            // mListener itself when fired.
            this.containerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Background, text and color all come from the one itemFollowing value, so each pass
            // leaves the badge in a single consistent state.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, android_databinding_a_ViewBindingAdapterDrawableItemFollowingTernaryRoundedQuarinorBlueBgRounded_o_grey_f2_bg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextGetResourcesGetStringItemFollowingTernaryRIdStringFollowedRIdStringFollow);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTitleTextAndroidColorWhiteTitleTextGetColorRIdQuarinorBlue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The localized name goes to subtitleText, while titleText holds the follow badge.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemLocalizedName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View callbackArg) {
        my.quarinor.androidapp.ui.feed.TopicViewModel item = this.mItem;
        my.quarinor.androidapp.ui.feed.TopicViewModel.TopicListener listener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The click is dropped if the listener or item is null; otherwise the item and its
        // getTopic() value go to onTopicChanged.
        listenerJavaLangObjectNull = (listener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (listenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                listener.onTopicChanged(item, item.getTopic());
            }
        }
    }
}
