/*
 * Binds an AnswerViewModel to a reply card with an avatar, an expert badge, an HTML body, a styled
 * name line, an answered-at time and a follow button showing a count. Observed property ids map to
 * their own dirty bits, so each change refreshes only its views. The follow button's background,
 * label, colours and divider switch together on the follow state. Two position-tagged click
 * listeners route body and follow taps to the AnswerActionListener, which is read only at click
 * time.
 */
package my.quarinor.androidapp.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.AnswerViewModel;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;
import my.quarinor.androidapp.util.extensions.TextViewExtensionsKt;

public class ItemReplyBindingImpl extends BaseUserCardBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * mCallback1 (id 1) is attached to bodyLayout and mCallback2 (id 2) to actionLayout; both call
     * onItemClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks the user replaced, 2 the listener set, 4 property 13, 8 property 30, 16 property
     * 7, 32 property 23 and 64 a full bind.
     */
    private long mDirtyFlags;
    private final LinearLayout headerLayout;
    private final LinearLayout bodyLayout;
    private final ReadMoreTextView bioText;
    private final View divider;

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUser((AnswerViewModel) object, fieldId);
    }

    private boolean onChangeUser(AnswerViewModel User, int fieldId) {
        // Traced through the masks: 13 reaches only the avatar (0x45), 30 only the follow styling
        // (0x49), 7 only the follow button visibility (0x51) and 23 only the follow count text
        // (0x61). Unlisted property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 23) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Bit 2 is outside 0x7d and every apply mask, so a new listener updates no view and is picked
     * up at the next click.
     */
    public void setCallbacks(AnswerViewModel.AnswerActionListener ItemState) {
        this.mListener = ItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setUser(AnswerViewModel User) {
        // Slot 0 now follows this model, so its notifications arrive in onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask below contains, so everything is recomputed and the
            // click listeners are attached.
            this.mDirtyFlags = 64;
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
            // Clearing under the lock keeps changes that arrive during this pass for a following
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnswerViewModel.AnswerActionListener listener = this.mListener;
        AnswerViewModel user = this.mUser;
        String followCount = null;
        String countTextValue;
        String bio;
        int badgeRes;
        int badgeVisibility;
        int avatarPlaceholderRes;
        int followCountColor;
        int followLabelColor;
        int dividerColor;
        String followLabel;
        int followVisibility;
        String avatarUrl;
        Drawable followBackground;
        Spannable followersSpannable;
        // 0x7d is every bit except 0x2, so a listener-only change skips all computation and then
        // applies nothing.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x41 covers replacement or a full bind, which refreshes the badge, body, name and
            // time.
            long userDirty = dirtyFlags & 0x41L;
            if (userDirty != 0) {
                boolean hasBadge;
                if (user != null) {
                    hasBadge = user.isExpert();
                    countTextValue = user.getAnsweredAtText(getRoot().getContext());
                    bio = user.getBodyText();
                    badgeRes = user.getExpertBadgeRes();
                    followersSpannable = user.getStyledName();
                } else {
                    countTextValue = null;
                    bio = null;
                    followersSpannable = null;
                    hasBadge = false;
                    badgeRes = 0;
                }
                if (userDirty != 0) {
                    if (hasBadge) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                badgeVisibility = hasBadge ? 0 : 8;
            } else {
                countTextValue = null;
                bio = null;
                followersSpannable = null;
                badgeVisibility = 0;
                badgeRes = 0;
            }
            // With a null user, loadImage receives a null URL and placeholder 0.
            if ((dirtyFlags & 0x45L) != 0 && user != null) {
                avatarPlaceholderRes = user.getDefaultAvatarRes();
                avatarUrl = user.getAvatarUrl();
            } else {
                avatarUrl = null;
                avatarPlaceholderRes = 0;
            }
            // 0x49 means replacement, property 30 or a full bind; these are the only cases that
            // restyle the follow button.
            long followDirty = dirtyFlags & 0x49L;
            if (followDirty != 0) {
                boolean followed;
                if (user != null) {
                    followed = user.isUserFollowing();
                } else {
                    followed = false;
                }
                if (followDirty != 0) {
                    if (followed) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x8000L | 0x20000L;
                    }
                }
                // Followed uses white text and a white divider on follow_bg. Not followed uses
                // quarinor_blue on follow_o_bg. Each colour is resolved against the view it is
                // later applied to.
                followCountColor = followed ? getColorFromResource(this.subtitleText, android.R.color.white) : getColorFromResource(this.subtitleText, R.color.quarinor_blue);
                followLabelColor = followed ? getColorFromResource(this.nameText, android.R.color.white) : getColorFromResource(this.nameText, R.color.quarinor_blue);
                dividerColor = followed ? getColorFromResource(this.divider, android.R.color.white) : getColorFromResource(this.divider, R.color.quarinor_blue);
                // The background drawable is resolved against actionLayout, the view it is set on.
                followBackground = followed ? getDrawableFromResource(this.actionLayout, R.drawable.follow_bg) : getDrawableFromResource(this.actionLayout, R.drawable.follow_o_bg);
                Resources resources;
                int labelRes;
                if (followed) {
                    resources = this.nameText.getResources();
                    labelRes = R.string.followed;
                } else {
                    resources = this.nameText.getResources();
                    labelRes = R.string.follow;
                }
                // The label text comes from nameText's resources, showing the followed string when
                // following and the follow string otherwise.
                followLabel = resources.getString(labelRes);
            } else {
                followBackground = null;
                followLabel = null;
                dividerColor = 0;
                followCountColor = 0;
                followLabelColor = 0;
            }
            // The count is read only for 0x61; otherwise followCount stays null, but its setter is
            // guarded by the same mask.
            if ((dirtyFlags & 0x61L) != 0 && user != null) {
                followCount = user.getFollowCountText();
            }
            // Example: property 7 alone sets 0x10, which matches 0x51 here, while 0x49 does not
            // match, so visibility is updated without restyling the button.
            long followVisibleDirty = dirtyFlags & 0x51L;
            if (followVisibleDirty != 0) {
                boolean followVisible;
                if (user != null) {
                    followVisible = user.isFollowable();
                } else {
                    followVisible = false;
                }
                if (followVisibleDirty != 0) {
                    if (followVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                followVisibility = followVisible ? 0 : 8;
            } else {
                followVisibility = 0;
            }
        } else {
            avatarUrl = null;
            followersSpannable = null;
            followBackground = null;
            countTextValue = null;
            bio = null;
            followCount = null;
            followLabel = null;
            badgeVisibility = 0;
            avatarPlaceholderRes = 0;
            followVisibility = 0;
            dividerColor = 0;
            badgeRes = 0;
            followCountColor = 0;
            followLabelColor = 0;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The placeholder resource is boxed because the loader takes an Integer.
            ImageLoaderKt.loadImage(this.avatarImage, avatarUrl, Integer.valueOf(avatarPlaceholderRes));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            // The badge image resource is loaded even when the badge is GONE.
            ImageLoaderKt.loadImageResource(this.badgeImage, Integer.valueOf(badgeRes));
            // The body string is rendered as HTML into the read-more view.
            TextViewExtensionsKt.setHtmlText(this.bioText, bio);
            TextViewBindingAdapter.setText(this.followersText, followersSpannable);
            TextViewBindingAdapter.setText(this.countText, countTextValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapter.setBackground(this.actionLayout, followBackground);
            // The divider colour is turned into a ColorDrawable and set as its background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            TextViewBindingAdapter.setText(this.nameText, followLabel);
            this.nameText.setTextColor(followLabelColor);
            this.subtitleText.setTextColor(followCountColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Click listeners are attached only on a full bind, since the listener objects never
            // change.
            this.actionLayout.setOnClickListener(this.mCallback2);
            this.bodyLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.actionLayout.setVisibility(followVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // subtitleText shows the follow count; its colour is set in the 0x49 block above.
            TextViewBindingAdapter.setText(this.subtitleText, followCount);
        }
    }

    public ItemReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped from the layout, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, and seven views from the bindings array are handed to the
        // base class fields.
        super(bindingComponent, root, 1, (RoundedImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.actionLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.bioText = (ReadMoreTextView) bindings[10];
        this.bioText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.followersText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 passed here are the positions that onItemClick switches on.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2
    public final void onItemClick(int position, View v) {
        // Position 1 (bodyLayout) calls onAvatarClick and position 2 (actionLayout) calls
        // onFollowClick. Both pass the current collapsed state. A click is dropped when the user
        // or the listener is null, and other positions do nothing.
        switch (position) {
            case 1: {
                AnswerViewModel user = this.mUser;
                AnswerViewModel.AnswerActionListener callback = this.mListener;
                if (callback != null && user != null) {
                    callback.onAvatarClick(user, user.getAnswerItem(), user.isCollapsed());
                }
                break;
            }
            case 2: {
                AnswerViewModel user = this.mUser;
                AnswerViewModel.AnswerActionListener callback = this.mListener;
                if (callback != null && user != null) {
                    callback.onFollowClick(user, user.getAnswerItem(), user.isCollapsed());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 sets the listener and id 38 the user; any other id returns false.
        if (2 == variableId) {
            setCallbacks((AnswerViewModel.AnswerActionListener) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setUser((AnswerViewModel) variable);
        }
        return true;
    }
}
