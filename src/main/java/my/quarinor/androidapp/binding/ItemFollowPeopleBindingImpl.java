/*
 * Binds a PeopleViewModel to a follow-suggestion row and forwards row clicks to a
 * FollowClickListener. setItem observes the item in slot 0 and marks it dirty, and onItemChanged
 * maps seven field ids of the item to separate dirty bits. executeBindings then calls only the
 * getters whose bits are set and updates the matching views. One follow-state boolean drives five
 * outputs: the row background, the divider color, the label in nameText and the text colors of
 * nameText and bioText. The listener is not observed; onItemClick reads it at click time.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

import my.quarinor.androidapp.R;

public class ItemFollowPeopleBindingImpl extends RecommendationPeopleBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout contentLayout;
    private final android.view.View dividerView;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 item replaced, 0x2 listener set, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80 for field ids
     * 13, 39, 37, 14, 30 and 23, and 0x100 full invalidation. Bits from 0x200 up are set only on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemFollowPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight bound views come back in the array, indices 0 to 7; six go to the base class and
        // the content layout and divider stay here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFollowPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.nameText.setTag(null);
        this.bioText.setTag(null);
        this.followersText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new my.quarinor.androidapp.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask in executeBindings, so a full invalidation rewrites
            // every view and reattaches the click listener.
            mDirtyFlags = 0x100L;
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
        // Two ids are accepted: 2 for the listener and 38 for the item; any other id returns
        // false.
        if (2 == variableId) {
            setListener((my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment.FollowClickListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.PeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment.FollowClickListener Listener) {
        // No updateRegistration here, because the listener is not observed. Bit 0x2 is in no mask
        // of executeBindings, so the pass this requests changes no view; the new listener is used
        // on the next click because onItemClick reads mListener then.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(my.quarinor.androidapp.ui.feed.PeopleViewModel Item) {
        // Slot 0 registration routes this item's change notifications to onItemChanged.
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
                return onItemChanged((my.quarinor.androidapp.ui.feed.PeopleViewModel) observable, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(my.quarinor.androidapp.ui.feed.PeopleViewModel Item, int fieldId) {
        // Field id to view: 13 gives 0x4 for the avatar image, 39 gives 0x8 for the name in
        // statusText, 37 gives 0x10 for the summary text, 14 gives 0x20 for followersText
        // visibility, 30 gives 0x40 for the follow state and 23 gives 0x80 for the count text in
        // bioText. Field 0 sets the same bit as replacing the item, and unlisted ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 39: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 37: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits and
            // get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean itemUserFollowing = false;
        boolean itemHasSummary = false;
        my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment.FollowClickListener listener = this.mListener;
        int androidxDatabindingViewDataBindingSafeUnboxItemHasSummaryGoneItemHasSummaryVISIBLE = 0;
        int itemDefaultAvatarRes = 0;
        java.lang.String itemFollowCountText = null;
        int androidxDatabindingViewDataBindingSafeUnboxBioTextAndroidColorWhiteBioTextGetColorRIdQuarinorBlue = 0;
        java.lang.String itemAvatarUrl = null;
        java.lang.String itemSummary = null;
        android.graphics.drawable.Drawable android_databinding_a_ViewBindingAdapterDrawableItemUserFollowingTernaryRoundedQuarinorBlueBgRounded_o_quarinor_blue_bg = null;
        int androidxDatabindingViewDataBindingSafeUnboxDividerViewAndroidColorWhiteDividerViewGetColorRIdQuarinorBlue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxNameTextAndroidColorWhiteNameTextGetColorRIdQuarinorBlue = 0;
        java.lang.String nameTextGetResourcesGetStringItemUserFollowingRIdStringFollowedRIdStringFollow = null;
        my.quarinor.androidapp.ui.feed.PeopleViewModel item = this.mItem;
        java.lang.String itemName = null;

        // 0x1FD holds every low bit except 0x2, so a listener-only change skips all getter calls.
        if ((dirtyFlags & 0x1FDL) != 0) {


            // 0x121 is item, id 14 and full. A null item leaves hasSummary false, so followersText
            // gets 8, which is View.GONE and takes it out of the layout; otherwise the default 0
            // is View.VISIBLE.
            if ((dirtyFlags & 0x121L) != 0) {
                if (item != null) {
                    // read item.hasSummary()
                    itemHasSummary = item.hasSummary();
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(itemHasSummary) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read item.hasSummary() ? View.VISIBLE : View.GONE
                    if (!itemHasSummary) {
                        androidxDatabindingViewDataBindingSafeUnboxItemHasSummaryGoneItemHasSummaryVISIBLE = 8;
                    }
            }
            // 0x109 (item, id 39, full) reads the name, and it is written into statusText.
            if ((dirtyFlags & 0x109L) != 0) {
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                }
            }
            // 0x141 combines the item, 0x40 and 0x100. All five follow-state values below come
            // from this one boolean. A null item yields the not-following look: the follow label,
            // quarinor_blue colors and the rounded_o background.
            if ((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    // read item.isUserFollowing()
                    itemUserFollowing = item.isUserFollowing();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(itemUserFollowing) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read item.isUserFollowing() ? @android:color/white : @color/quarinor_blue
                    androidxDatabindingViewDataBindingSafeUnboxBioTextAndroidColorWhiteBioTextGetColorRIdQuarinorBlue = itemUserFollowing ? getColorFromResource(bioText, android.R.color.white) : getColorFromResource(bioText, R.color.quarinor_blue);
                    // read item.isUserFollowing() ? @android:color/white : @color/quarinor_blue
                    androidxDatabindingViewDataBindingSafeUnboxNameTextAndroidColorWhiteNameTextGetColorRIdQuarinorBlue = itemUserFollowing ? getColorFromResource(nameText, android.R.color.white) : getColorFromResource(nameText, R.color.quarinor_blue);
                    // read item.isUserFollowing() ? @drawable/rounded_quarinor_blue_bg : @drawable/rounded_o_quarinor_blue_bg
                    android_databinding_a_ViewBindingAdapterDrawableItemUserFollowingTernaryRoundedQuarinorBlueBgRounded_o_quarinor_blue_bg = itemUserFollowing ? getDrawableFromResource(rootLayout, R.drawable.rounded_quarinor_blue_bg) : getDrawableFromResource(rootLayout, R.drawable.rounded_o_quarinor_blue_bg);
                    // read item.isUserFollowing() ? nameText.getResources().getString(R.string.followed) : nameText.getResources().getString(R.string.follow)
                    nameTextGetResourcesGetStringItemUserFollowingRIdStringFollowedRIdStringFollow = itemUserFollowing ? nameText.getResources().getString(R.string.followed) : nameText.getResources().getString(R.string.follow);
                    // read item.isUserFollowing() ? @android:color/white : @color/quarinor_blue
                    androidxDatabindingViewDataBindingSafeUnboxDividerViewAndroidColorWhiteDividerViewGetColorRIdQuarinorBlue = itemUserFollowing ? getColorFromResource(dividerView, android.R.color.white) : getColorFromResource(dividerView, R.color.quarinor_blue);
            }
            // 0x181 (item, id 23, full) covers the follow count text, which goes into bioText;
            // bioText's color is handled by the follow-state branch instead.
            if ((dirtyFlags & 0x181L) != 0) {
                if (item != null) {
                    // read item.getFollowCountText()
                    itemFollowCountText = item.getFollowCountText();
                }
            }
            // 0x105 (item, id 13, full) reads the URL and default resource together. With a null
            // item loadImage receives a null URL and resource 0.
            if ((dirtyFlags & 0x105L) != 0) {
                if (item != null) {
                    // read item.getAvatarUrl()
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.getDefaultAvatarRes()
                    itemDefaultAvatarRes = item.getDefaultAvatarRes();
                }
            }
            // 0x111 (item, id 37, full) sets the summary text. Visibility of the same view uses
            // 0x121, so id 37 changes text only and id 14 changes visibility only.
            if ((dirtyFlags & 0x111L) != 0) {
                if (item != null) {
                    // read item.getSummary()
                    itemSummary = item.getSummary();
                }
            }
        }
        // Example: only id 13 fires, so dirtyFlags is 0x4; 0x4 & 0x105 is nonzero, while 0x141,
        // 0x181, 0x111, 0x121, 0x109 and 0x100 all give zero, so only the image reloads.
        if ((dirtyFlags & 0x105L) != 0) {
            my.quarinor.androidapp.util.extensions.ImageLoaderKt.loadImage(this.avatarImage, itemAvatarUrl, java.lang.Integer.valueOf(itemDefaultAvatarRes));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // All five follow-state writes happen together so background, divider, label and both
            // text colors never disagree.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android_databinding_a_ViewBindingAdapterDrawableItemUserFollowingTernaryRoundedQuarinorBlueBgRounded_o_quarinor_blue_bg);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, android.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDividerViewAndroidColorWhiteDividerViewGetColorRIdQuarinorBlue));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextGetResourcesGetStringItemUserFollowingRIdStringFollowedRIdStringFollow);
            this.nameText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxNameTextAndroidColorWhiteNameTextGetColorRIdQuarinorBlue);
            this.bioText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBioTextAndroidColorWhiteBioTextGetColorRIdQuarinorBlue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on full invalidation; replacing the item or listener does not reattach
            // it, because the same listener object reads the current fields at click time.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, itemFollowCountText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followersText, itemSummary);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.followersText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemHasSummaryGoneItemHasSummaryVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View callbackArg) {
        // The id and view arguments are not used. The current item and listener are read at the
        // moment of the click, and nothing happens unless both are non-null; the listener then
        // gets the view model and its getPeople() value.
        my.quarinor.androidapp.ui.feed.PeopleViewModel item = this.mItem;
        my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment.FollowClickListener listener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (listenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                listener.onFollowClick(item, item.getPeople());
            }
        }
    }
}
