/*
 * Binds one answer row to an AnswerViewModel and an AnswerActionListener. The constructor takes 31
 * view slots from mapBindings and keeps them in base and private fields. It also builds twelve
 * PositionClickListener instances with ids 1 to 12, and every one of them calls back into
 * onItemClick. setViewModel observes the view model as local field 0, and onChangeViewModel turns
 * each property change into one dirty bit. executeBindings snapshots the bits, reads only the
 * properties those bits cover, and derives colours, drawables, texts and visibilities for the
 * views. Clicks are forwarded by id to the listener, and edits in commentInput flow back into the
 * view model through an inverse binding listener.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.AnswerViewModel;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;
import my.quarinor.androidapp.util.extensions.TextViewExtensionsKt;

public class ItemAnswerBindingImpl extends LayoutBindingBase implements PositionClickListener.Callback2 {

    /**
     * Both tables are null, so mapBindings fills all 31 slots from tagged views in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited comment input back to viewModel.text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            AnswerViewModel viewModel = answerViewModel;

            if (viewModel != null) {
                viewModel.setText(callbackArg_0);
            }
        }
    };
    /**
     * -1 sets all 64 bits; the constructor's invalidateAll replaces that with 0x8000.
     */
    private long mDirtyFlags = -1;
    // views
    private final android.widget.LinearLayout mLikeLayout;
    private final android.widget.LinearLayout mFollowLayout;
    private final android.widget.LinearLayout mStatsLayout;
    private final android.widget.TextView mNameText;
    private final android.widget.TextView mUsernameText;
    private final android.widget.LinearLayout mButtonsLayout;
    private final ReadMoreTextView mBioText;
    private final android.widget.RelativeLayout mFooterLayout;
    private final android.view.View mDividerView;
    // listeners
    private final android.view.View.OnClickListener mOnAvatarClick;
    private final android.view.View.OnClickListener mOnHeaderClick;
    private final android.view.View.OnClickListener mOnFollowClick;
    private final android.view.View.OnClickListener mOnMoreClick;
    private final android.view.View.OnClickListener mOnNameClick;
    private final android.view.View.OnClickListener mOnBioClick;
    private final android.view.View.OnClickListener mOnCommentsClick;
    private final android.view.View.OnClickListener mOnMessageClick;
    private final android.view.View.OnClickListener mOnReportClick;
    private final android.view.View.OnClickListener mOnShareClick;
    private final android.view.View.OnClickListener mOnCardClick;
    private final android.view.View.OnClickListener mOnSettingsClick;

    private ItemAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, id 0, the view model. Slots 0, 1, 8, 10 to
        // 14 and 22 are cast into the private fields below instead of the base class.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[30]
                , (android.widget.EditText) bindings[23]
                , (android.widget.ImageView) bindings[26]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
        );
        // Clears the tags mapBindings used to find each bound view.
        this.moreButton.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.menuIcon.setTag(null);
        this.repliesText.setTag(null);
        this.commentInput.setTag(null);
        this.switchView.setTag(null);
        this.avatarImage.setTag(null);
        this.expertBadge.setTag(null);
        this.downvoteIcon.setTag(null);
        this.upvoteIcon.setTag(null);
        this.followButton.setTag(null);
        this.attachmentLayout.setTag(null);
        this.downvoteLayout.setTag(null);
        this.upvoteLayout.setTag(null);
        this.mLikeLayout = (android.widget.LinearLayout) bindings[0];
        this.mLikeLayout.setTag(null);
        this.mFollowLayout = (android.widget.LinearLayout) bindings[1];
        this.mFollowLayout.setTag(null);
        this.mStatsLayout = (android.widget.LinearLayout) bindings[10];
        this.mStatsLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[11];
        this.mNameText.setTag(null);
        this.mUsernameText = (android.widget.TextView) bindings[12];
        this.mUsernameText.setTag(null);
        this.mButtonsLayout = (android.widget.LinearLayout) bindings[13];
        this.mButtonsLayout.setTag(null);
        this.mBioText = (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[14];
        this.mBioText.setTag(null);
        this.mFooterLayout = (android.widget.RelativeLayout) bindings[22];
        this.mFooterLayout.setTag(null);
        this.mDividerView = (android.view.View) bindings[8];
        this.mDividerView.setTag(null);
        this.followText.setTag(null);
        this.followCountText.setTag(null);
        this.authorNameText.setTag(null);
        this.collapseText.setTag(null);
        this.answeredAtText.setTag(null);
        this.downvoteCountText.setTag(null);
        this.upvoteCountText.setTag(null);
        setRootTag(root);
        // listeners
        mOnAvatarClick = new PositionClickListener(this, 10);
        mOnHeaderClick = new PositionClickListener(this, 11);
        mOnFollowClick = new PositionClickListener(this, 4);
        mOnMoreClick = new PositionClickListener(this, 8);
        mOnNameClick = new PositionClickListener(this, 3);
        mOnBioClick = new PositionClickListener(this, 9);
        mOnCommentsClick = new PositionClickListener(this, 2);
        mOnMessageClick = new PositionClickListener(this, 6);
        mOnReportClick = new PositionClickListener(this, 7);
        mOnShareClick = new PositionClickListener(this, 5);
        mOnCardClick = new PositionClickListener(this, 1);
        mOnSettingsClick = new PositionClickListener(this, 12);
        // Runs after the listeners exist, because the first pass hands them to the views.
        invalidateAll();
    }

    public ItemAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is the full-invalidation bit. Every mask tested in executeBindings contains
            // it, for example 0x8041 and 0x8000 itself, so this bit alone rewrites every view and
            // reinstalls the listeners.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 and 38 are the ids also passed to notifyPropertyChanged by the two setters; any other
        // id returns false.
        if (2 == variableId) {
            setActions((AnswerViewModel.AnswerActionListener) variable);
        } else if (38 == variableId) {
            setViewModel((AnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(AnswerViewModel.AnswerActionListener actions) {
        // Bit 0x2 is outside 0xfffd and every view mask, so a pass caused only by this setter
        // writes nothing. The listener is read when a click happens.
        this.actionListener = actions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(AnswerViewModel viewModel) {
        // Registering before storing moves the property listener from the previous view model to
        // this one; a null view model only drops it.
        updateRegistration(0, viewModel);
        this.answerViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every data mask, so a new view model refreshes every data-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty
    private boolean onChangeViewModel(AnswerViewModel viewModel, int fieldId) {
        // Field id 0 means the whole view model changed and maps to 0x1, which refreshes
        // everything data-driven. Each other id refreshes one group: 13 → 0x4 avatar, 30 → 0x8
        // following style, 7 → 0x10 follow button visibility, 23 → 0x20 follow count, 52 → 0x40
        // highlight layout, 48 → 0x80 upvote style, 1 → 0x100 upvote text, 6 → 0x200 downvote
        // style, 17 → 0x400 downvote text, 47 → 0x800 input text, 11 → 0x1000 selection, 28 →
        // 0x2000 collapse switch, 49 → 0x4000 replies visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unlisted field ids return false, so the library does not rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerViewModel.AnswerActionListener actions = actionListener;
        // viewModel
        AnswerViewModel viewModel = answerViewModel;
        boolean viewModelSelected;
        int viewModelBadgeRes;
        String viewModelRepliesText;
        String viewModelAnsweredAtText;
        int mDividerViewColor;
        int downvoteCountTextColor;
        Drawable downvoteIconDrawable;
        int upvoteCountTextColor;
        Drawable upvoteIconDrawable;
        String viewModelDownvotesText;
        int followButtonVisibility;
        String viewModelUpvotesText;
        String followTextValue;
        int selectedVisibility;
        int notSelectedVisibility;
        String viewModelContent;
        Spannable viewModelStyledName;
        String viewModelFollowCountText;
        int notHighlightedVisibility;
        int followCountTextColor;
        int followTextColor;
        Drawable followButtonBackground;
        int expertBadgeVisibility;
        String viewModelAvatarUrl;
        int viewModelDefaultAvatarRes;
        int collapseTextColor;
        Drawable switchViewDrawable;
        String viewModelText;
        int highlightedVisibility;

        // 0xfffd is every bit from 0x1 to 0x8000 except 0x2. A pass started only by setActions
        // therefore skips all reads and takes the else branch.
        if ((dirtyFlags & 0xfffdL) != 0) {

            // 0x8081: the view model was replaced (0x1), upvoted changed (0x80), or a full
            // invalidation is pending (0x8000).
            long upvotedDirtyFlags = dirtyFlags & 0x8081L;
            if (upvotedDirtyFlags != 0) {
                boolean viewModelUpvoted;
                if (viewModel != null) {
                    // read viewModel.upvoted
                    viewModelUpvoted = viewModel.isUpvoted();
                } else {
                    viewModelUpvoted = false;
                }
                // These higher bits are set for each branch of each condition. Among them, only
                // 0x40000 is read later, by the replies check.
                if (upvotedDirtyFlags != 0) {
                    if (viewModelUpvoted) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                // Upvoted gives quarinor_blue text and ic_thumb_up_active; otherwise grey_4f and
                // ic_thumb_up. Each resource is resolved through the view that will show it.
                upvoteCountTextColor = viewModelUpvoted ? getColorFromResource(upvoteCountText, R.color.quarinor_blue) : getColorFromResource(upvoteCountText, R.color.grey_4f);
                upvoteIconDrawable = getDrawableFromResource(upvoteIcon, viewModelUpvoted ? R.drawable.ic_thumb_up_active : R.drawable.ic_thumb_up);
            } else {
                upvoteIconDrawable = null;
                upvoteCountTextColor = 0;
            }
            // Bit 0x4 (field id 13) is in this mask, so an avatar change rereads only the URL and
            // default resource. With no view model these are null and 0.
            if ((dirtyFlags & 0x8005L) != 0 && viewModel != null) {
                // read viewModel.defaultAvatarRes and viewModel.avatarUrl
                viewModelDefaultAvatarRes = viewModel.getDefaultAvatarRes();
                viewModelAvatarUrl = viewModel.getAvatarUrl();
            } else {
                viewModelAvatarUrl = null;
                viewModelDefaultAvatarRes = 0;
            }
            // 0xd001 adds 0x4000 (field id 49). Selected is then read so the replies visibility
            // can be recomputed, even when the 0x9001 test below fails and its views are left
            // alone.
            long selectedDirtyFlags = dirtyFlags & 0xd001L;
            if (selectedDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                } else {
                    viewModelSelected = false;
                }
                if (selectedDirtyFlags != 0) {
                    // 0x40000 records "not selected", which the replies check after this block
                    // reads.
                    if (viewModelSelected) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                if ((dirtyFlags & 0x9001L) != 0) {
                    if (viewModelSelected) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Selected shows cancel, save, the input and the attachment layout through
                // selectedVisibility, and hides moreButton through notSelectedVisibility.
                if ((dirtyFlags & 0x9001L) != 0) {
                    selectedVisibility = viewModelSelected ? View.VISIBLE : View.GONE;
                    notSelectedVisibility = viewModelSelected ? View.GONE : View.VISIBLE;
                } else {
                    selectedVisibility = 0;
                    notSelectedVisibility = 0;
                }
            } else {
                viewModelSelected = false;
                selectedVisibility = 0;
                notSelectedVisibility = 0;
            }
            // No single property id maps into 0x8001, so body, badge, name, expert flag and the
            // two labels refresh only on a new view model or a full invalidation.
            long viewModelDirtyFlags = dirtyFlags & 0x8001L;
            if (viewModelDirtyFlags != 0) {
                boolean viewModelExpert;
                if (viewModel != null) {
                    viewModelContent = viewModel.getBodyText();
                    viewModelBadgeRes = viewModel.getExpertBadgeRes();
                    viewModelStyledName = viewModel.getStyledName();
                    // read viewModel.expert
                    viewModelExpert = viewModel.isExpert();
                    // Both labels need a Context, which is taken from the root view.
                    viewModelRepliesText = viewModel.getCommentsLabel(getRoot().getContext());
                    viewModelAnsweredAtText = viewModel.getAnsweredAtText(getRoot().getContext());
                } else {
                    viewModelRepliesText = null;
                    viewModelAnsweredAtText = null;
                    viewModelContent = null;
                    viewModelStyledName = null;
                    viewModelBadgeRes = 0;
                    viewModelExpert = false;
                }
                if (viewModelDirtyFlags != 0) {
                    if (viewModelExpert) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }

                // read viewModel.expert ? View.VISIBLE : View.GONE
                expertBadgeVisibility = viewModelExpert ? View.VISIBLE : View.GONE;
            } else {
                viewModelRepliesText = null;
                viewModelAnsweredAtText = null;
                viewModelContent = null;
                viewModelStyledName = null;
                expertBadgeVisibility = 0;
                viewModelBadgeRes = 0;
            }
            // 0x8801 adds the text bit (field id 47) to the view-model and full bits.
            if ((dirtyFlags & 0x8801L) != 0 && viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            } else {
                viewModelText = null;
            }
            // 0xa001 combines collapsed (field id 28) with the view-model and full bits.
            long collapsedDirtyFlags = dirtyFlags & 0xa001L;
            if (collapsedDirtyFlags != 0) {
                boolean viewModelCollapsed;
                if (viewModel != null) {
                    // read viewModel.collapsed
                    viewModelCollapsed = viewModel.isCollapsed();
                } else {
                    viewModelCollapsed = false;
                }
                if (collapsedDirtyFlags != 0) {
                    if (viewModelCollapsed) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Collapsed gives quarinor_blue text and ic_switch_on; otherwise grey_70 and
                // ic_switch_off.
                collapseTextColor = viewModelCollapsed ? getColorFromResource(collapseText, R.color.quarinor_blue) : getColorFromResource(collapseText, R.color.grey_70);
                switchViewDrawable = getDrawableFromResource(switchView, viewModelCollapsed ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            } else {
                switchViewDrawable = null;
                collapseTextColor = 0;
            }
            // 0x8011 adds the followable bit, field id 7.
            long followableDirtyFlags = dirtyFlags & 0x8011L;
            if (followableDirtyFlags != 0) {
                boolean viewModelFollowable;
                if (viewModel != null) {
                    // read viewModel.followable
                    viewModelFollowable = viewModel.isFollowable();
                } else {
                    viewModelFollowable = false;
                }
                if (followableDirtyFlags != 0) {
                    if (viewModelFollowable) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }

                // read viewModel.followable ? View.VISIBLE : View.GONE
                followButtonVisibility = viewModelFollowable ? View.VISIBLE : View.GONE;
            } else {
                followButtonVisibility = 0;
            }
            // 0x8101 adds the upvote-text bit (field id 1), which is separate from the upvoted
            // style bit.
            if ((dirtyFlags & 0x8101L) != 0 && viewModel != null) {
                // read viewModel.upvotesText
                viewModelUpvotesText = viewModel.getUpvotesText();
            } else {
                viewModelUpvotesText = null;
            }
            // Downvoted gives purple text and ic_thumb_down_active; otherwise grey_4f and
            // ic_thumb_down.
            long downvotedDirtyFlags = dirtyFlags & 0x8201L;
            if (downvotedDirtyFlags != 0) {
                boolean viewModelDownvoted;
                if (viewModel != null) {
                    // read viewModel.downvoted
                    viewModelDownvoted = viewModel.isDownvoted();
                } else {
                    viewModelDownvoted = false;
                }
                if (downvotedDirtyFlags != 0) {
                    if (viewModelDownvoted) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                downvoteCountTextColor = viewModelDownvoted ? getColorFromResource(downvoteCountText, R.color.purple) : getColorFromResource(downvoteCountText, R.color.grey_4f);
                downvoteIconDrawable = getDrawableFromResource(downvoteIcon, viewModelDownvoted ? R.drawable.ic_thumb_down_active : R.drawable.ic_thumb_down);
            } else {
                downvoteIconDrawable = null;
                downvoteCountTextColor = 0;
            }
            if ((dirtyFlags & 0x8401L) != 0 && viewModel != null) {
                // read viewModel.downvotesText
                viewModelDownvotesText = viewModel.getDownvotesText();
            } else {
                viewModelDownvotesText = null;
            }
            // 0x8009 adds the following bit, field id 30.
            long userFollowingDirtyFlags = dirtyFlags & 0x8009L;
            if (userFollowingDirtyFlags != 0) {
                boolean viewModelUserFollowing;
                if (viewModel != null) {
                    // read viewModel.userFollowing
                    viewModelUserFollowing = viewModel.isUserFollowing();
                } else {
                    viewModelUserFollowing = false;
                }
                if (userFollowingDirtyFlags != 0) {
                    if (viewModelUserFollowing) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // Following gives white text and a white divider on follow_bg. Not following gives
                // quarinor_blue on follow_o_bg. The label switches between the followed and follow
                // strings.
                followCountTextColor = viewModelUserFollowing ? getColorFromResource(followCountText, android.R.color.white) : getColorFromResource(followCountText, R.color.quarinor_blue);
                followTextColor = viewModelUserFollowing ? getColorFromResource(followText, android.R.color.white) : getColorFromResource(followText, R.color.quarinor_blue);
                mDividerViewColor = viewModelUserFollowing ? getColorFromResource(mDividerView, android.R.color.white) : getColorFromResource(mDividerView, R.color.quarinor_blue);
                followButtonBackground = viewModelUserFollowing ? getDrawableFromResource(followButton, R.drawable.follow_bg) : getDrawableFromResource(followButton, R.drawable.follow_o_bg);
                // read viewModel.userFollowing ? @string/followed : @string/follow
                followTextValue = viewModelUserFollowing ? followText.getResources().getString(R.string.followed) : followText.getResources().getString(R.string.follow);
            } else {
                followTextValue = null;
                followButtonBackground = null;
                followCountTextColor = 0;
                followTextColor = 0;
                mDividerViewColor = 0;
            }
            // 0x8021 adds the follow-count bit (field id 23), so the count text can change without
            // the follow colours.
            if ((dirtyFlags & 0x8021L) != 0 && viewModel != null) {
                // read viewModel.followCountText
                viewModelFollowCountText = viewModel.getFollowCountText();
            } else {
                viewModelFollowCountText = null;
            }
            // Highlighted shows the buttons and footer and hides the stats layout; not highlighted
            // does the reverse.
            long highlightedDirtyFlags = dirtyFlags & 0x8041L;
            if (highlightedDirtyFlags != 0) {
                boolean viewModelHighlighted;
                if (viewModel != null) {
                    // read viewModel.highlighted
                    viewModelHighlighted = viewModel.isHighlighted();
                } else {
                    viewModelHighlighted = false;
                }
                if (highlightedDirtyFlags != 0) {
                    if (viewModelHighlighted) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x1000000000000L;
                    }
                }

                highlightedVisibility = viewModelHighlighted ? View.VISIBLE : View.GONE;
                notHighlightedVisibility = viewModelHighlighted ? View.GONE : View.VISIBLE;
            } else {
                notHighlightedVisibility = 0;
                highlightedVisibility = 0;
            }
        } else {
            // Reached when the only pending bit is 0x2, or none. These defaults are not written,
            // because every view block below needs some bit other than 0x2.
            viewModelContent = null;
            viewModelStyledName = null;
            viewModelText = null;
            switchViewDrawable = null;
            viewModelRepliesText = null;
            viewModelAnsweredAtText = null;
            viewModelAvatarUrl = null;
            downvoteIconDrawable = null;
            upvoteIconDrawable = null;
            followButtonBackground = null;
            followTextValue = null;
            viewModelFollowCountText = null;
            viewModelDownvotesText = null;
            viewModelUpvotesText = null;
            notSelectedVisibility = 0;
            selectedVisibility = 0;
            expertBadgeVisibility = 0;
            collapseTextColor = 0;
            viewModelDefaultAvatarRes = 0;
            viewModelSelected = false;
            viewModelBadgeRes = 0;
            mDividerViewColor = 0;
            downvoteCountTextColor = 0;
            upvoteCountTextColor = 0;
            followTextColor = 0;
            followCountTextColor = 0;
            followButtonVisibility = 0;
            notHighlightedVisibility = 0;
            highlightedVisibility = 0;
        }
        // the replies text is hidden while selected or when there are no replies
        boolean repliesTextHidden;
        // 0x40000 is set above only when selected was read in this pass and was false. A null view
        // model counts as having no replies.
        if ((dirtyFlags & 0x40000L) != 0 && (viewModel != null ? !viewModel.hasReplies() : true)) {
            repliesTextHidden = true;
        } else {
            repliesTextHidden = false;
        }
        long repliesDirtyFlags = dirtyFlags & 0xd001L;
        int repliesTextVisibility;
        if (repliesDirtyFlags != 0) {
            // Example: after field id 49 (0x4000) with selected false and hasReplies() true,
            // hidden stays false and repliesText becomes VISIBLE; with selected true it becomes
            // GONE.
            if (viewModelSelected) {
                repliesTextHidden = true;
            }
            if (repliesDirtyFlags != 0) {
                if (repliesTextHidden) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            repliesTextVisibility = repliesTextHidden ? View.GONE : View.VISIBLE;
        } else {
            repliesTextVisibility = 0;
        }
        // Listeners and the text watcher are installed only on a full invalidation, not on each
        // data change. For example, repliesText gets the id 12 listener, which calls
        // onCommentsClick.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.moreButton.setOnClickListener(mOnHeaderClick);
            this.cancelButton.setOnClickListener(mOnBioClick);
            this.saveButton.setOnClickListener(mOnAvatarClick);
            this.menuIcon.setOnClickListener(mOnReportClick);
            this.repliesText.setOnClickListener(mOnSettingsClick);
            // Only the inverse listener is attached, so each text change in commentInput reaches
            // commentInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, commentInputandroidTextAttrChanged);
            this.followButton.setOnClickListener(mOnCommentsClick);
            this.attachmentLayout.setOnClickListener(mOnMoreClick);
            this.downvoteLayout.setOnClickListener(mOnMessageClick);
            this.upvoteLayout.setOnClickListener(mOnShareClick);
            this.mFollowLayout.setOnClickListener(mOnCardClick);
            this.mNameText.setOnClickListener(mOnNameClick);
            this.mUsernameText.setOnClickListener(mOnFollowClick);
        }
        // 0x9001 tests the selection bit (field id 11) but not 0x4000, so a replies-only change
        // leaves these views untouched.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.moreButton.setVisibility(notSelectedVisibility);
            this.cancelButton.setVisibility(selectedVisibility);
            this.saveButton.setVisibility(selectedVisibility);
            this.commentInput.setVisibility(selectedVisibility);
            this.attachmentLayout.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            TextViewBindingAdapter.setText(this.repliesText, viewModelRepliesText);
            this.expertBadge.setVisibility(expertBadgeVisibility);
            // The badge resource id is passed boxed, and it is 0 when there is no view model.
            ImageLoaderKt.loadImageResource(this.expertBadge, Integer.valueOf(viewModelBadgeRes));
            // The body text goes through the project's HTML text extension, not plain setText.
            TextViewExtensionsKt.setHtmlText(mBioText, viewModelContent);
            TextViewBindingAdapter.setText(this.authorNameText, viewModelStyledName);
            TextViewBindingAdapter.setText(this.answeredAtText, viewModelAnsweredAtText);
        }
        if ((dirtyFlags & 0xd001L) != 0) {
            this.repliesText.setVisibility(repliesTextVisibility);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.switchView, switchViewDrawable);
            this.collapseText.setTextColor(collapseTextColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // The URL and the fallback resource are always passed together, so the avatar
            // refreshes on a new view model, an avatar change (0x4), or a full invalidation.
            ImageLoaderKt.loadImage(this.avatarImage, viewModelAvatarUrl, Integer.valueOf(viewModelDefaultAvatarRes));
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.downvoteIcon, downvoteIconDrawable);
            this.downvoteCountText.setTextColor(downvoteCountTextColor);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.upvoteIcon, upvoteIconDrawable);
            this.upvoteCountText.setTextColor(upvoteCountTextColor);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            // The divider colour is turned into a drawable so it can be used as the background.
            ViewBindingAdapter.setBackground(this.mDividerView, Converters.convertColorToDrawable(mDividerViewColor));
            TextViewBindingAdapter.setText(this.followText, followTextValue);
            this.followText.setTextColor(followTextColor);
            this.followCountText.setTextColor(followCountTextColor);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.followButton.setVisibility(followButtonVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // Stats and the buttons/footer pair take opposite visibilities from the same
            // highlighted flag.
            this.mStatsLayout.setVisibility(notHighlightedVisibility);
            this.mButtonsLayout.setVisibility(highlightedVisibility);
            this.mFooterLayout.setVisibility(highlightedVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.followCountText, viewModelFollowCountText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.downvoteCountText, viewModelDownvotesText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.upvoteCountText, viewModelUpvotesText);
        }
    }

    // Dispatches the clicks of the PositionClickListener instances by their id
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case reads the listener and view model at click time and does nothing if either is
        // null. It passes the view model, its answer item and its collapsed flag. For example,
        // saveButton carries id 10, so a click runs case 10 and calls onReplyClick.
        switch (sourceId) {
            case 1: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onAvatarClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 2: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onFollowClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 3: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onUserNameClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 4: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onShareClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 5: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onUpvote(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 6: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onDownvote(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 7: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    // The menu click (id 7) and the comment-box click (id 11) also pass the clicked
                    // view to the listener.
                    actions.onItemViewLongClick(view, viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 8: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onEditClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 9: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onDeleteClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 10: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onReplyClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 11: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    // Id 11 comes from mOnHeaderClick, which is set on moreButton.
                    actions.onItemViewClick(view, viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            case 12: {
                AnswerViewModel viewModel = answerViewModel;
                AnswerViewModel.AnswerActionListener actions = actionListener;
                if (actions != null && viewModel != null) {
                    actions.onCommentsClick(viewModel, viewModel.getAnswerItem(), viewModel.isCollapsed());
                }
                break;
            }
            // An id outside 1 to 12 is ignored.
            default:
                break;
        }
    }
}
