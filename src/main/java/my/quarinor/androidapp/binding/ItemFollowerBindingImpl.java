/*
 * Binds one follower row from a people view model. The model supplies an avatar picture with a
 * placeholder, a name, a summary with its visibility, and a follow count text. Its following state
 * restyles the follow button, its text, the count text and a divider. Each of six observed
 * properties has its own dirty bit, so a change to one property rebinds only the views that use
 * it; replacing the follower or a full rebind redoes all of them. Three position-numbered click
 * listeners route taps on the avatar, the follow container and the follow button to the actions
 * listener, which is read together with the follower only when a click arrives.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.feed.PeopleViewModel2;
import my.quarinor.androidapp.ui.fragment.FollowerFragment;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

public class ItemFollowerBindingImpl extends FollowerBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 follower replaced or all its properties, 0x2 actions, 0x4 property 13, 0x8
     * property 39, 0x10 property 37, 0x20 property 14, 0x40 property 30, 0x80 property 23, 0x100
     * full rebind. The constructor replaces the starting -1 with 0x100.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;
    private final LinearLayout mFollowContainer;
    private final View mDivider;
    private final View.OnClickListener mFollowClickListener;
    private final View.OnClickListener mActionClickListener;
    private final View.OnClickListener mProfileClickListener;

    public ItemFollowerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 views are collected. The constructor below keeps indices 0, 2 and 7 in its own fields
        // and passes the other six to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFollowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setFollower registers in slot 0.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.avatarImage.setTag(null);
        this.followButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFollowContainer = (LinearLayout) bindings[2];
        this.mFollowContainer.setTag(null);
        this.mDivider = (View) bindings[7];
        this.mDivider.setTag(null);
        this.followText.setTag(null);
        this.followCountText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mFollowClickListener = new PositionClickListener(this, 1);
        mActionClickListener = new PositionClickListener(this, 2);
        mProfileClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, because 0x100 is part of every mask in executeBindings;
                // the next pass rebinds everything and attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setActions((FollowerFragment.OnFollowerActionListener) variable);
        }
        else if (38 == variableId) {
            setFollower((PeopleViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(FollowerFragment.OnFollowerActionListener Actions) {
        // No view takes its state from the actions listener, and no mask includes 0x2. The field
        // is read only when a click arrives.
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFollower(PeopleViewModel2 Follower) {
        // Slot 0 registration routes the follower's property changes to onFieldChange and moves
        // the registration off any previous follower.
        updateRegistration(0, Follower);
        this.mFollower = Follower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFollower((PeopleViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollower(PeopleViewModel2 Follower, int fieldId) {
        // BR._all marks the whole follower. Each other listed field sets one bit that reruns one
        // getter group: 13 picture and placeholder, 39 name, 37 summary, 14 summary visibility, 30
        // following style, 23 follow count. Unlisted fields return false and trigger no rebind.
        if (fieldId == my.quarinor.androidapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowerFragment.OnFollowerActionListener actions = mActions;
        PeopleViewModel2 follower = mFollower;
        java.lang.String followerFullName = null;
        java.lang.String followerProfileUrl = null;
        int followerAvatarPlaceholder = 0;
        java.lang.String followerStatus = null;
        java.lang.String followerFollowCount = null;
        java.lang.String followLabel = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        int followCountColor = 0;
        int dividerColor = 0;
        int statusVisibility = 0;

        // 0x1FD is every bit except 0x2, the actions bit, which no view depends on.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x121 covers the follower, property 14 or a full rebind. A null follower counts as
            // having no summary, so the status text becomes GONE.
            if ((dirtyFlags & 0x121L) != 0) {
                boolean followerStatusVisible = false;
                if (follower != null) {
                    followerStatusVisible = follower.getHasSummary();
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(followerStatusVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // GONE rather than INVISIBLE means a row without a summary reserves no space for
                // the status text.
                statusVisibility = followerStatusVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (follower != null) {
                    followerFullName = follower.getName();
                }
            }
            // 0x141 covers the follower, property 30 or a full rebind. Following gives white text,
            // count and divider on rounded_quarinor_blue_bg with the followed label. Not
            // following, including a null follower, gives quarinor_blue ones on
            // rounded_o_quarinor_blue_bg with the follow label.
            if ((dirtyFlags & 0x141L) != 0) {
                boolean followerFollowing = false;
                if (follower != null) {
                    followerFollowing = follower.getUserFollowing();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(followerFollowing) {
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
                followCountColor = followerFollowing ? getColorFromResource(followCountText, android.R.color.white) : getColorFromResource(followCountText, R.color.quarinor_blue);
                followTextColor = followerFollowing ? getColorFromResource(followText, android.R.color.white) : getColorFromResource(followText, R.color.quarinor_blue);
                followBackground = followerFollowing ? getDrawableFromResource(followButton, R.drawable.rounded_quarinor_blue_bg) : getDrawableFromResource(followButton, R.drawable.rounded_o_quarinor_blue_bg);
                dividerColor = followerFollowing ? getColorFromResource(mDivider, android.R.color.white) : getColorFromResource(mDivider, R.color.quarinor_blue);
                followLabel = followerFollowing ? followText.getResources().getString(R.string.followed) : followText.getResources().getString(R.string.follow);
            }
            // 0x181 covers the follower, property 23 or a full rebind.
            if ((dirtyFlags & 0x181L) != 0) {
                if (follower != null) {
                    followerFollowCount = follower.getFollowCountText();
                }
            }
            // The URL and placeholder share one bit, so property 13 refreshes both; a null
            // follower leaves the URL null and the placeholder 0.
            if ((dirtyFlags & 0x105L) != 0) {
                if (follower != null) {
                    followerProfileUrl = follower.getPictureUrl();
                    followerAvatarPlaceholder = follower.getAvatarPlaceholder();
                }
            }
            // 0x111 covers the follower, property 37 or a full rebind. The summary text and its
            // visibility under 0x121 refresh independently.
            if ((dirtyFlags & 0x111L) != 0) {
                if (follower != null) {
                    followerStatus = follower.getSummary();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Avatar goes to position 1 (openProfile), the button to 3 (followClick) and
            // the container to 2 (openProfile).
            this.avatarImage.setOnClickListener(mFollowClickListener);
            this.followButton.setOnClickListener(mProfileClickListener);
            this.mFollowContainer.setOnClickListener(mActionClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The placeholder is boxed because loadImage takes an Integer. Example: after a
            // property-13 change dirtyFlags is 0x4, so 0x105 matches and this is the only setter
            // that runs.
            ImageLoaderKt.loadImage(this.avatarImage, followerProfileUrl, Integer.valueOf(followerAvatarPlaceholder));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ViewBindingAdapter.setBackground(this.followButton, followBackground);
            // The int color is turned into a drawable because the divider shows it as its
            // background, not as a text color.
            ViewBindingAdapter.setBackground(this.mDivider, Converters.convertColorToDrawable(dividerColor));
            TextViewBindingAdapter.setText(this.followText, followLabel);
            this.followText.setTextColor(followTextColor);
            // followCountText gets its color here but its text under 0x181, so a following change
            // recolors the count without rereading it.
            this.followCountText.setTextColor(followCountColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.followCountText, followerFollowCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, followerFullName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, followerStatus);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Visibility is applied apart from the status text, so a property-14 change only shows
            // or hides the view without rewriting its text.
            this.statusText.setVisibility(statusVisibility);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, View view) {
                        // Follower and actions are read at click time, and the click is dropped if
                        // either is null. Positions 1 and 2 both call openProfile.
                        switch(position) {
                            case 1:
                            {
                                PeopleViewModel2 item = mFollower;
                                FollowerFragment.OnFollowerActionListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                boolean followerJavaLangObjectNull = (item) != (null);
                                if (actionsJavaLangObjectNull) {
                                    if (followerJavaLangObjectNull) {
                                        actions.openProfile(item, item.getPeople());
                                    }
                                }
                                break;
                            }
                            case 2:
                            {
                                PeopleViewModel2 item = mFollower;
                                FollowerFragment.OnFollowerActionListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                boolean followerJavaLangObjectNull = (item) != (null);
                                if (actionsJavaLangObjectNull) {
                                    if (followerJavaLangObjectNull) {
                                        actions.openProfile(item, item.getPeople());
                                    }
                                }
                                break;
                            }
                            case 3:
                            {
                                PeopleViewModel2 item = mFollower;
                                FollowerFragment.OnFollowerActionListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                boolean followerJavaLangObjectNull = (item) != (null);
                                if (actionsJavaLangObjectNull) {
                                    if (followerJavaLangObjectNull) {
                                        actions.followClick(item, item.getPeople());
                                    }
                                }
                                break;
                            }
                        }
    }
}
