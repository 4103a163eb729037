/*
 * Binds one answer row to an AnswerViewModel and an action listener. Setters and property
 * notifications from the observed view model set bits in dirtyFlags. executeBindings takes a
 * snapshot of those bits, recomputes only the value groups whose masks intersect it, and writes
 * them to the views; bit 0x400 forces a full pass that also attaches click listeners and the text
 * watcher. The input field is two-way, because textListener copies typed text back into the view
 * model. Seven PositionClickListeners share onItemClick, which switches on their id and calls one
 * listener method with view-model state read at click time.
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

/**
 * Callback2 lets every PositionClickListener created in the constructor report its id and the
 * clicked view to onItemClick.
 */
public class ItemCommentBindingImpl extends DetailItemBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Writes edits of the input field back into the view model
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel2 is read on every change. With no view model bound, the typed text stays
            // only in the field.
            String inputPayload = TextViewBindingAdapter.getTextString(inputField);
            AnswerViewModel viewModelView = viewModel2;
            boolean viewModelJavaLangObjectNull = (viewModelView) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelView.setText(inputPayload);
            }
        }
    };

    // views
    private final LinearLayout leftColumn;
    /**
     * Index 1. It receives the id-1 listener, which ends in onAvatarClick.
     */
    private final LinearLayout rightColumn;
    /**
     * Index 10. It receives the answer body as HTML.
     */
    private final ReadMoreTextView bioView;
    /**
     * Index 8. Its background is the follow-state color.
     */
    private final View avatarHolder;
    // listeners
    private final View.OnClickListener onMenuClick;
    /**
     * Id 7, which reaches onCommentsClick. It is attached to sizeView.
     */
    private final View.OnClickListener onShareClick;
    /**
     * Id 5, which reaches onReplyClick. It is attached to timeView.
     */
    private final View.OnClickListener onHeaderClick;
    /**
     * Id 2, which reaches onFollowClick. It is attached to contentLayout.
     */
    private final View.OnClickListener onBlockClick;
    /**
     * Id 3, which reaches onEditClick. It is attached to footerLayout.
     */
    private final View.OnClickListener onMuteClick;
    /**
     * Id 1, which reaches onAvatarClick. It is attached to rightColumn.
     */
    private final View.OnClickListener onProfileClick;
    /**
     * Id 6, which reaches onItemViewClick, the only callback that also gets the clicked view. It
     * is attached to nameView.
     */
    private final View.OnClickListener onAvatarClick;
    /**
     * Bit 0x1 is the view model, 0x2 the listener, 0x4 to 0x200 are single properties and 0x400 is
     * the full rebind. The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 views are collected. Indices 0, 1, 8 and 10 stay in this class and the rest go to the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the view model registered at slot 0 in
        // setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (EditText) bindings[11]
            , (ImageView) bindings[14]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            );
        // Each looked-up view's tag is cleared once the view has been found.
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.sizeView.setTag(null);
        this.inputField.setTag(null);
        this.thumbView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.leftColumn = (LinearLayout) bindings[0];
        this.leftColumn.setTag(null);
        this.rightColumn = (LinearLayout) bindings[1];
        this.rightColumn.setTag(null);
        this.bioView = (ReadMoreTextView) bindings[10];
        this.bioView.setTag(null);
        this.avatarHolder = (View) bindings[8];
        this.avatarHolder.setTag(null);
        this.countView.setTag(null);
        this.descriptionView.setTag(null);
        this.statusView.setTag(null);
        this.priceView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        onMenuClick = new PositionClickListener(this, 4);
        // Each number, like the 4 above, is the id passed back to onItemClick and must match a
        // case there: 1 author, 2 follow, 3 anonymous switch, 4 cancel, 5 post, 6 reply box,
        // 7 replies.
        onShareClick = new PositionClickListener(this, 7);
        onHeaderClick = new PositionClickListener(this, 5);
        onBlockClick = new PositionClickListener(this, 2);
        onMuteClick = new PositionClickListener(this, 3);
        onProfileClick = new PositionClickListener(this, 1);
        onAvatarClick = new PositionClickListener(this, 6);
        // Runs after all seven listeners exist, because the full pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400. Every view group's mask in executeBindings contains it, so this
                // single bit refreshes every view and attaches every listener.
                dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 2 and 38 leave variableSet false, telling the caller this layout has no
        // such variable.
        if (2 == variableId) {
            setListener((AnswerViewModel.AnswerActionListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((AnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside mask 0x7fd, so a new listener triggers a pass that writes no view;
     * onItemClick reads handler2 directly.
     */
    public void setListener(AnswerViewModel.AnswerActionListener Listener) {
        this.handler2 = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Moves the slot-0 observation to the new view model. Bit 0x1 is in every value-group mask, so
     * all view-model values are recomputed, but listeners are not re-attached.
     */
    public void setViewModel(AnswerViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel2 = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so every other slot falls through to false.
            case 0 :
                return onViewModelChanged((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to its dirty bit and returns true to schedule a rebind; 0 means all
     * properties changed. 13 drives the avatar, 30 the following colors, 7 followable visibility
     * and 23 the follow count. 47 drives the input text, 11 selected, 28 the collapsed switch and 49
     * the size view visibility. Any other id returns false and causes no rebind.
     */
    private boolean onViewModelChanged(AnswerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object notification reuses bit 0x1, the same bit setViewModel sets.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 47: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep one listener and one view model for the whole pass, even if a setter
        // swaps them in the middle.
        AnswerViewModel.AnswerActionListener handler2 = this.handler2;
        AnswerViewModel viewModel2 = this.viewModel2;
        String viewModelCommentsLabel;
        int viewModelExpertBadgeRes;
        int viewModelIsExpertVisibility;
        boolean viewModelHasBoosts;
        int countViewTextColor;
        Drawable contentLayoutBackground;
        String countViewText;
        String viewModelFollowCountText;
        int descriptionViewTextColor;
        int hasBoostsVisibility;
        int followableVisibility;
        int avatarHolderColor;
        String viewModelAnswer;
        Spannable viewModelStyledName;
        String viewModelActionText;
        int noBoostsVisibility;
        String viewModelAvatarUrl;
        int viewModelDefaultAvatarRes;
        int priceViewTextColor;
        Drawable thumbViewDrawable;
        String viewModelText;
        // Mask 0x7fd is every stored bit from 0x1 to 0x400 except 0x2. When none of them is set,
        // the else branch leaves every value at null, 0 or false and every write block below is
        // skipped.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Group 0x401 has no property bit of its own. The comments label, answered-at text,
            // body, badge and styled name refresh only when the model is replaced or notifies as a
            // whole, or on a full pass.
            if ((dirtyFlags & 0x401L) != 0) {
                boolean viewModelIsExpert;
                if (viewModel2 != null) {
                    viewModelIsExpert = viewModel2.isExpert();
                    viewModelCommentsLabel = viewModel2.getCommentsLabel(getRoot().getContext());
                    viewModelActionText = viewModel2.getAnsweredAtText(getRoot().getContext());
                    viewModelAnswer = viewModel2.getBodyText();
                    viewModelExpertBadgeRes = viewModel2.getExpertBadgeRes();
                    viewModelStyledName = viewModel2.getStyledName();
                } else {
                    viewModelCommentsLabel = null;
                    viewModelActionText = null;
                    viewModelAnswer = null;
                    viewModelStyledName = null;
                    viewModelIsExpert = false;
                    viewModelExpertBadgeRes = 0;
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if(viewModelIsExpert) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Expert gives a VISIBLE badge; not expert, or no model, gives GONE.
                viewModelIsExpertVisibility = ((viewModelIsExpert) ? (View.VISIBLE) : (View.GONE));
            } else {
                viewModelCommentsLabel = null;
                viewModelActionText = null;
                viewModelAnswer = null;
                viewModelStyledName = null;
                viewModelIsExpertVisibility = 0;
                viewModelExpertBadgeRes = 0;
            }
            // Group 0x405 is property 13, the model or a full pass. A null model passes a null URL
            // and resource 0 to loadImage.
            if ((dirtyFlags & 0x405L) != 0 && viewModel2 != null) {
                viewModelDefaultAvatarRes = viewModel2.getDefaultAvatarRes();
                viewModelAvatarUrl = viewModel2.getAvatarUrl();
            } else {
                viewModelAvatarUrl = null;
                viewModelDefaultAvatarRes = 0;
            }
            // Group 0x681 adds property 11 (0x80) and property 49 (0x200) to the model and full
            // bits. viewModelHasBoosts holds getSelected().
            if ((dirtyFlags & 0x681L) != 0) {
                if (viewModel2 != null) {
                    viewModelHasBoosts = viewModel2.getSelected();
                } else {
                    viewModelHasBoosts = false;
                }
                if ((dirtyFlags & 0x681L) != 0) {
                    if(viewModelHasBoosts) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // 0x800 is set only here, when the row is not selected, and is the
                            // marker read by the size-view test further down.
                            dirtyFlags |= 0x800L;
                    }
                }
                // Selection switches two groups in opposite directions. nameView shows only when
                // not selected; date, time, input and footer show only when selected.
                if ((dirtyFlags & 0x481L) != 0) {
                    if(viewModelHasBoosts) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The pair is computed only under 0x481, so a property-49 change alone leaves both
                // at 0, and the write block gated by 0x481 does not run.
                if ((dirtyFlags & 0x481L) != 0) {
                    // Example: selected gives hasBoostsVisibility VISIBLE and noBoostsVisibility
                    // GONE; not selected gives the reverse.
                    hasBoostsVisibility = ((viewModelHasBoosts) ? (View.VISIBLE) : (View.GONE));
                    noBoostsVisibility = ((viewModelHasBoosts) ? (View.GONE) : (View.VISIBLE));
                } else {
                    hasBoostsVisibility = 0;
                    noBoostsVisibility = 0;
                }
            } else {
                hasBoostsVisibility = 0;
                noBoostsVisibility = 0;
                viewModelHasBoosts = false;
            }
            // Following gives white text and follow_bg with the "followed" label. Otherwise
            // quarinor_blue text, follow_o_bg and the "follow" label.
            if ((dirtyFlags & 0x409L) != 0) {
                boolean viewModelIsUserFollowing;
                if (viewModel2 != null) {
                    viewModelIsUserFollowing = viewModel2.isUserFollowing();
                } else {
                    viewModelIsUserFollowing = false;
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if(viewModelIsUserFollowing) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                descriptionViewTextColor = ((viewModelIsUserFollowing) ? (getColorFromResource(this.descriptionView, android.R.color.white)) : (getColorFromResource(this.descriptionView, R.color.quarinor_blue)));
                countViewTextColor = ((viewModelIsUserFollowing) ? (getColorFromResource(this.countView, android.R.color.white)) : (getColorFromResource(this.countView, R.color.quarinor_blue)));
                // avatarHolder takes this color as its background, converted to a drawable at
                // write time. descriptionView and countView take it as text color.
                avatarHolderColor = ((viewModelIsUserFollowing) ? (getColorFromResource(this.avatarHolder, android.R.color.white)) : (getColorFromResource(this.avatarHolder, R.color.quarinor_blue)));
                contentLayoutBackground = ((viewModelIsUserFollowing) ? (getDrawableFromResource(this.contentLayout, R.drawable.follow_bg)) : (getDrawableFromResource(this.contentLayout, R.drawable.follow_o_bg)));
                countViewText = ((viewModelIsUserFollowing) ? (countView.getResources().getString(R.string.followed)) : (countView.getResources().getString(R.string.follow)));
            } else {
                contentLayoutBackground = null;
                countViewText = null;
                countViewTextColor = 0;
                avatarHolderColor = 0;
                descriptionViewTextColor = 0;
            }
            // Group 0x421 is property 23, the model or a full pass.
            if ((dirtyFlags & 0x421L) != 0 && viewModel2 != null) {
                viewModelFollowCountText = viewModel2.getFollowCountText();
            } else {
                viewModelFollowCountText = null;
            }
            // Group 0x441 is property 47, the model or a full pass.
            viewModelText = (dirtyFlags & 0x441L) != 0 && viewModel2 != null ? viewModel2.getText() : null;
            // Collapsed gives the switch-on icon and quarinor_blue price text; otherwise switch-off
            // and grey_70.
            if ((dirtyFlags & 0x501L) != 0) {
                boolean viewModelIsCollapsed;
                if (viewModel2 != null) {
                    viewModelIsCollapsed = viewModel2.isCollapsed();
                } else {
                    viewModelIsCollapsed = false;
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if(viewModelIsCollapsed) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                priceViewTextColor = ((viewModelIsCollapsed) ? (getColorFromResource(this.priceView, R.color.quarinor_blue)) : (getColorFromResource(this.priceView, R.color.grey_70)));
                // thumbView gets the switch drawable for the same collapsed flag that colors
                // priceView.
                thumbViewDrawable = ((viewModelIsCollapsed) ? (getDrawableFromResource(this.thumbView, R.drawable.ic_switch_on)) : (getDrawableFromResource(this.thumbView, R.drawable.ic_switch_off)));
            } else {
                thumbViewDrawable = null;
                priceViewTextColor = 0;
            }
            // Group 0x411 is property 7. contentLayout is also the view that carries the follow
            // listener, so a non-followable row has that click target GONE.
            if ((dirtyFlags & 0x411L) != 0) {
                boolean viewModelIsFollowable;
                if (viewModel2 != null) {
                    viewModelIsFollowable = viewModel2.isFollowable();
                } else {
                    viewModelIsFollowable = false;
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    if(viewModelIsFollowable) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                followableVisibility = ((viewModelIsFollowable) ? (View.VISIBLE) : (View.GONE));
            } else {
                followableVisibility = 0;
            }
        } else {
            // With no group dirty, every value keeps its default and no write below runs.
            viewModelAnswer = null;
            viewModelStyledName = null;
            viewModelCommentsLabel = null;
            viewModelActionText = null;
            viewModelText = null;
            thumbViewDrawable = null;
            viewModelAvatarUrl = null;
            contentLayoutBackground = null;
            countViewText = null;
            viewModelFollowCountText = null;
            hasBoostsVisibility = 0;
            viewModelIsExpertVisibility = 0;
            noBoostsVisibility = 0;
            priceViewTextColor = 0;
            viewModelDefaultAvatarRes = 0;
            avatarHolderColor = 0;
            viewModelExpertBadgeRes = 0;
            viewModelHasBoosts = false;
            countViewTextColor = 0;
            descriptionViewTextColor = 0;
            followableVisibility = 0;
        }
        // The size view is hidden when the row is selected or has no replies
        boolean hideSizeView;
        // 0x800 is set above only when selected was evaluated as false, and a null view model
        // counts as having no replies. Example: not selected with replies gives VISIBLE;
        // selected, or not selected without replies, gives GONE.
        if ((dirtyFlags & 0x800L) != 0 && (viewModel2 != null ? !viewModel2.hasReplies() : true)) {
            hideSizeView = true;
        } else {
            hideSizeView = false;
        }
        int sizeViewVisibility;
        // A selected row forces the size view hidden even when replies exist. hasReplies has no
        // bit of its own and is read again only when the 0x681 group is recomputed, for example on
        // property 49.
        if ((dirtyFlags & 0x681L) != 0) {
            if (viewModelHasBoosts) {
                hideSizeView = true;
            }
            if ((dirtyFlags & 0x681L) != 0) {
                if(hideSizeView) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            sizeViewVisibility = ((hideSizeView) ? (View.GONE) : (View.VISIBLE));
        } else {
            sizeViewVisibility = 0;
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // Following the ids in onItemClick: nameView reaches onItemViewClick, dateView
            // onDeleteClick through onMenuClick, timeView onReplyClick, sizeView onCommentsClick,
            // contentLayout onFollowClick, footerLayout onEditClick and rightColumn onAvatarClick.
            this.nameView.setOnClickListener(onAvatarClick);
            this.dateView.setOnClickListener(onMenuClick);
            this.timeView.setOnClickListener(onHeaderClick);
            this.sizeView.setOnClickListener(onShareClick);
            // Only the after-change inverse listener is installed; the three null arguments leave
            // the before, on and after text callbacks empty.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
            this.contentLayout.setOnClickListener(onBlockClick);
            this.footerLayout.setOnClickListener(onMuteClick);
            this.rightColumn.setOnClickListener(onProfileClick);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.nameView.setVisibility(noBoostsVisibility);
            this.dateView.setVisibility(hasBoostsVisibility);
            this.timeView.setVisibility(hasBoostsVisibility);
            this.inputField.setVisibility(hasBoostsVisibility);
            this.footerLayout.setVisibility(hasBoostsVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // sizeView shows the comments label, bioView the body as HTML, statusView the styled
            // name and actionView the answered-at text. With no model, all of these get null and
            // the badge gets resource 0.
            TextViewBindingAdapter.setText(this.sizeView, viewModelCommentsLabel);
            this.badgeView.setVisibility(viewModelIsExpertVisibility);
            ImageLoaderKt.loadImageResource(this.badgeView, viewModelExpertBadgeRes);
            TextViewExtensionsKt.setHtmlText(this.bioView, viewModelAnswer);
            TextViewBindingAdapter.setText(this.statusView, viewModelStyledName);
            TextViewBindingAdapter.setText(this.actionView, viewModelActionText);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            this.sizeView.setVisibility(sizeViewVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // When textListener writes typed text into the model and a property-47 notification
            // follows, this writes back the same string, which the adapter skips because the text
            // is unchanged.
            TextViewBindingAdapter.setText(this.inputField, viewModelText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbView, thumbViewDrawable);
            this.priceView.setTextColor(priceViewTextColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // The default resource is passed next to the URL, so the avatar has a fallback image.
            ImageLoaderKt.loadImage(this.avatarView, viewModelAvatarUrl, viewModelDefaultAvatarRes);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            // The int color is wrapped in a ColorDrawable because a background must be a drawable.
            ViewBindingAdapter.setBackground(this.avatarHolder, Converters.convertColorToDrawable(avatarHolderColor));
            TextViewBindingAdapter.setText(this.countView, countViewText);
            this.countView.setTextColor(countViewTextColor);
            this.descriptionView.setTextColor(descriptionViewTextColor);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // GONE removes contentLayout and its follow click target from the layout.
            this.contentLayout.setVisibility(followableVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The follow-count text lands in descriptionView, whose color comes from the 0x409
            // group.
            TextViewBindingAdapter.setText(this.descriptionView, viewModelFollowCountText);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {

        // The id comes from the PositionClickListener built in the constructor. The listener and
        // the view model are both read at click time, and the click is dropped if either is null.
        // Only the reply-box callback also receives the clicked view.
        switch (callbackArg_0) {
            // The switch has no default, so an id outside 1 to 7 does nothing.
            case 1: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    // The answer item and the collapsed flag are read now, so the listener sees
                    // state at click time rather than at the last bind.
                    listener.onAvatarClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 2: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    listener.onFollowClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 3: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    listener.onEditClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 4: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    listener.onDeleteClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 5: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    listener.onReplyClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 6: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    // Only id 6 passes the clicked view, which here is nameView, the one view
                    // carrying onAvatarClick.
                    listener.onItemViewClick(callbackArg_1, viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
            case 7: {
                AnswerViewModel viewModel2 = this.viewModel2;
                AnswerViewModel.AnswerActionListener listener = this.handler2;
                boolean viewModel2JavaLangObjectNull = (viewModel2) != (null);
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (viewModel2JavaLangObjectNull)) {
                    // Reached from sizeView, which is GONE while the row is selected or has no
                    // replies, so this fires only for an unselected row with replies.
                    listener.onCommentsClick(viewModel2, viewModel2.getAnswerItem(), viewModel2.isCollapsed());
                }
                break;
            }
        }
    }

}
