/*
 * Binds one person row of a search result list to a PeopleItem view model and forwards taps on the
 * row and on the follow container to a PeopleItem.PeopleItemCallback. Setters and the model's
 * change notifications record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The view model is observed through registration slot 0, so its property changes arrive
 * through onFieldChange and onChangeViewModel. The listener is read only when a tap happens, so
 * changing it sets a bit that no view refresh depends on.
 */
package my.quarinor.androidapp.binding;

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

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.PeopleItem;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

public class ItemSearchPeopleBindingImpl extends ProfileHeaderBinding2 implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final View mboundView6;
    /**
     * Bit map: 0x1 is the whole view model, 0x2 the action listener, and 0x4, 0x8, 0x10 and 0x20
     * are view model fields 13, 30, 23 and 14; 0x40 is a full rebind. The field starts as all
     * ones, and the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * mCallback2 goes on the follow container and leads to onFollowClick; mCallback1 goes on the
     * row root and leads to onProfileClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public ItemSearchPeopleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's nine views into an array indexed 0 to 8, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSearchPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
        );
        // Clears the tags that let mapBindings find each view; setRootTag then gives the root its
        // tag for this binding.
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.followContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.followLabel.setTag(null);
        this.followersCount.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Requests a full rebind (0x40), so the first executeBindings sets every view, including
        // the click listeners, which are attached only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do, whether it came from a setter, a
            // field change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is the action listener and 38 is the view model; any other id returns false, so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setActionListener((PeopleItem.PeopleItemCallback) variable);
        }
        else if (38 == variableId) {
            setViewModel((PeopleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionListener(PeopleItem.PeopleItemCallback actionListener) {
        this.mActionListener = actionListener;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so no view is redrawn; onItemClick
            // picks up the new listener on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(PeopleItem viewModel) {
        // Moves observation to the new model before storing it, so the old model's changes stop
        // reaching onFieldChange and the new one's arrive under local id 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                // Only slot 0 is observed; any other slot is reported as not handled.
                return onChangeViewModel((PeopleItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PeopleItem viewModel, int fieldId) {
        // fieldId 0 means every property changed, so it marks 0x1, which every view mask except
        // the click-listener one includes. Each other handled id marks a single bit, so only the
        // views that use that property are refreshed.
        if (fieldId == 0) {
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
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change that arrives while
            // views are being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PeopleItem.PeopleItemCallback actionListener = mActionListener;
        PeopleItem viewModel = mViewModel;
        boolean viewModelFollowing = false;
        int dividerColor = 0;
        Spannable viewModelSummarySpannable;
        Spannable viewModelNameSpannable;
        int viewModelExpertBadgeRes;
        int badgeVisibility;
        int viewModelAvatarRes;
        int followersCountColor;
        int followLabelColor;
        Drawable followBackground;
        String followText;
        String viewModelFollowCountText;
        int statusVisibility;
        String viewModelPicture;

        // 0x7d is every bit except 0x2, so a listener change alone skips all reads. Example: a
        // change to field 30 leaves dirtyFlags at 0x8. The 0x41, 0x45 and 0x61 tests fail, and
        // only 0x49 matches, so only the follow container, divider, label and count colours are
        // recomputed and set.
        if ((dirtyFlags & 0x7dL) != 0) {
                long expertDirty = dirtyFlags & 0x41L;
                // The status text stays hidden unless the view model reports a summary, and it is
                // also hidden when there is no view model.
                statusVisibility = View.GONE;
                if (expertDirty != 0) {
                        boolean viewModelIsExpertOrPro;
                        // A null view model gives null name and status texts, a GONE badge and
                        // resource id 0 for the badge image.
                        if (viewModel != null) {
                            viewModelIsExpertOrPro = viewModel.isExpertOrPro();
                            viewModelSummarySpannable = viewModel.getSummarySpannable(getRoot().getContext());
                            viewModelNameSpannable = viewModel.getNameSpannable(getRoot().getContext());
                            viewModelExpertBadgeRes = viewModel.getExpertBadgeResId();
                        }
                        else {
                            viewModelSummarySpannable = null;
                            viewModelNameSpannable = null;
                            viewModelIsExpertOrPro = false;
                            viewModelExpertBadgeRes = 0;
                        }
                        if (expertDirty != 0) {
                            if(viewModelIsExpertOrPro) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        // read viewModel.isExpertOrPro() ? View.VISIBLE : View.GONE
                        badgeVisibility = viewModelIsExpertOrPro ? View.VISIBLE : View.GONE;
                }
                else {
                        viewModelSummarySpannable = null;
                        viewModelNameSpannable = null;
                        badgeVisibility = 0;
                        viewModelExpertBadgeRes = 0;
                }
                // The avatar is reloaded on a whole-model change or on field 13 (bit 0x4). Both
                // the picture string and the avatar resource id are passed to loadImage; with no
                // model they are null and 0.
                if (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) {
                    // read viewModel.getAvatarResId()
                    viewModelAvatarRes = viewModel.getAvatarResId();
                    // read viewModel.getPicture()
                    viewModelPicture = viewModel.getPicture();
                }
                else {
                    viewModelPicture = null;
                    viewModelAvatarRes = 0;
                }

                long summaryDirty = dirtyFlags & 0x61L;
                if (summaryDirty != 0) {
                        boolean viewModelHasSummary;
                        if (viewModel != null) {
                            // read viewModel.getHasSummary()
                            viewModelHasSummary = viewModel.getHasSummary();
                        }
                        else {
                            viewModelHasSummary = false;
                        }
                        if (summaryDirty != 0) {
                            if(viewModelHasSummary) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // read viewModel.getHasSummary() ? View.VISIBLE : View.GONE
                        if (viewModelHasSummary) {
                            statusVisibility = View.VISIBLE;
                        }
                }
                else {
                        statusVisibility = View.VISIBLE;
                }
                // The follow state depends on bits 0x1, 0x8 and 0x40. With no view model,
                // viewModelFollowing stays false and the row shows the not-followed look.
                long followDirty = dirtyFlags & 0x49L;
                if (followDirty != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFollowing()
                            viewModelFollowing = viewModel.isFollowing();
                        }
                        if (followDirty != 0) {
                            if(viewModelFollowing) {
                                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x4000L | 0x40000L | 0x100000L;
                            }
                            else {
                                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x2000L | 0x20000L | 0x80000L;
                            }
                        }

                        // Following gives white count, label and divider colours, the
                        // rounded_quarinor_blue_bg background and the followed string. Not
                        // following gives quarinor_blue colours, rounded_o_quarinor_blue_bg and
                        // the follow string.
                        followersCountColor = viewModelFollowing ? getColorFromResource(followersCount, android.R.color.white) : getColorFromResource(followersCount, R.color.quarinor_blue);
                        followLabelColor = viewModelFollowing ? getColorFromResource(followLabel, android.R.color.white) : getColorFromResource(followLabel, R.color.quarinor_blue);
                        if(viewModelFollowing) {
                            followBackground = getDrawableFromResource(followContainer, R.drawable.rounded_quarinor_blue_bg);
                        }
                        else {
                            followBackground = getDrawableFromResource(followContainer, R.drawable.rounded_o_quarinor_blue_bg);
                        }
                        followText = viewModelFollowing ? followLabel.getResources().getString(R.string.followed)
                                : followLabel.getResources().getString(R.string.follow);
                        dividerColor = viewModelFollowing ? getColorFromResource(mboundView6, android.R.color.white) : getColorFromResource(mboundView6, R.color.quarinor_blue);
                }
                else {
                        followText = null;
                        followBackground = null;
                        followersCountColor = 0;
                        followLabelColor = 0;
                }

                // read viewModel.getFollowCountText()
                viewModelFollowCountText = ((dirtyFlags & 0x51L) != 0) && (viewModel != null) ? viewModel.getFollowCountText() : null;
        }
        else {
                // Here only bit 0x2 or nothing is pending, so none of the view blocks below run
                // and these defaults are never applied.
                viewModelPicture = null;
                followText = null;
                viewModelFollowCountText = null;
                viewModelSummarySpannable = null;
                viewModelNameSpannable = null;
                followBackground = null;
                badgeVisibility = 0;
                viewModelAvatarRes = 0;
                followersCountColor = 0;
                followLabelColor = 0;
                statusVisibility = 0;
                viewModelExpertBadgeRes = 0;
        }
        // Each block below tests the same mask that was used when its values were computed, so a
        // view is written only when its inputs were just read.
        if ((dirtyFlags & 0x45L) != 0) {
            ImageLoaderKt.loadImage(this.avatar, viewModelPicture, Integer.valueOf(viewModelAvatarRes));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.badge.setVisibility(badgeVisibility);
            ImageLoaderKt.loadImageResource(this.badge, Integer.valueOf(viewModelExpertBadgeRes));
            TextViewBindingAdapter.setText(this.nameText, viewModelNameSpannable);
            TextViewBindingAdapter.setText(this.statusText, viewModelSummarySpannable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapter.setBackground(this.followContainer, followBackground);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor));
            TextViewBindingAdapter.setText(this.followLabel, followText);
            this.followLabel.setTextColor(followLabelColor);
            this.followersCount.setTextColor(followersCountColor);
        }
        // Listeners are attached only on a full rebind. They stay on the views afterwards, because
        // the model and listener they act on are read at tap time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.followContainer.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.followersCount, viewModelFollowCountText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.statusText.setVisibility(statusVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId ,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the model and listener at tap time; a tap before both are set, or after either
        // becomes null, does nothing.
        PeopleItem viewModel = mViewModel;
        PeopleItem.PeopleItemCallback actionListener = mActionListener;

        switch(sourceId) {
            // Source 2 is the follow container and source 1 is the row root, matching the ids
            // given to the two PositionClickListener instances.
            case 2: {
                // actionListener.onFollowClick(viewModel, viewModel.getPeople())
                    actionListenerJavaLangObjectNull = (actionListener) != (null);
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionListenerJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    actionListener.onFollowClick(viewModel, viewModel.getPeople());
                }
                break;
            }
            case 1: {
                // actionListener.onProfileClick(viewModel, viewModel.getPeople())
                    actionListenerJavaLangObjectNull = (actionListener) != (null);
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionListenerJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    actionListener.onProfileClick(viewModel, viewModel.getPeople());
                }
                break;
            }
        }
    }
}
