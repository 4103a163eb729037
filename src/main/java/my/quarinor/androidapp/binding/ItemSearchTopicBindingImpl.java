/*
 * Binds one topic row of a search result list to a TopicItem, with titleText showing the follow
 * state and subtitleText and valueText showing the description and the name. Bits in mDirtyFlags
 * record what changed: 0x1 the whole model, 0x2 the listener, 0x4 field 40 and 0x8 a full rebind.
 * executeBindings refreshes the follow look on 0xd and the two texts on 0x9. Taps on titleText
 * reach onItemClick, which passes the model and its topic to onTopicClick.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.TopicItem;

public class ItemSearchTopicBindingImpl extends SummaryBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback3;

    public ItemSearchTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has four views, indexed 0 to 3 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Sets 0x8, so the first pass attaches the listener, sets the follow look and fills both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActionListener((TopicItem.TopicItemCallback) variable);
        }
        else if (38 == variableId) {
            setViewModel((TopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionListener(TopicItem.TopicItemCallback actionListener) {
        this.mActionListener = actionListener;
        synchronized(this) {
            // 0x2 is outside every mask in executeBindings, so only the next tap sees the new
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(TopicItem viewModel) {
        // Observation moves to the new model before it is stored, so its changes arrive in
        // onFieldChange under local id 0.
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
                return onChangeViewModel((TopicItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TopicItem viewModel, int fieldId) {
        // fieldId 0 marks 0x1, which refreshes the texts and the follow look; field 40 marks 0x4,
        // which refreshes only the follow look.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TopicItem.TopicItemCallback actionListener = mActionListener;
        TopicItem viewModel = mViewModel;
        // 0xd is 0x1, 0x4 and 0x8 together. Example: a field 40 change gives dirtyFlags 0x4, so
        // followDirty is non-zero, 0x4 & 0x9 is zero and the texts are not read. isFollowing is
        // read, and only titleText's background, text and colour are set below.
        long followDirty = dirtyFlags & 0xdL;
        boolean viewModelIsFollowing = false;
        int followTextColor = 0;
        Spannable viewModelDescriptionSpannable = null;
        Spannable viewModelNameSpannable;
        String followText;
        Drawable followBackground;

        if (followDirty != 0) {
            // The description and name are read only on a whole-model change or a full rebind;
            // without a model both stay null.
            if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
                // read viewModel.getDescriptionSpannable(getRoot().getContext())
                viewModelDescriptionSpannable = viewModel.getDescriptionSpannable(getRoot().getContext());
                // read viewModel.getNameSpannable(getRoot().getContext())
                viewModelNameSpannable = viewModel.getNameSpannable(getRoot().getContext());
            }
            else {
                viewModelNameSpannable = null;
            }
            // With no model, viewModelIsFollowing stays false and the not-followed look is used.
            if (viewModel != null) {
                // read viewModel.isFollowing()
                viewModelIsFollowing = viewModel.isFollowing();
            }
            if (followDirty != 0) {
                if(viewModelIsFollowing) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
            }

            // Following gives the followed string, rounded_quarinor_blue_bg and white text; not
            // following gives the follow string, rounded_o_grey_f2_bg and quarinor_blue text. All
            // three resources are resolved through titleText.
            if (viewModelIsFollowing) {
                followText = titleText.getResources().getString(R.string.followed);
            }
            else {
                followText = titleText.getResources().getString(R.string.follow);
            }
            if (viewModelIsFollowing) {
                followBackground = getDrawableFromResource(titleText, R.drawable.rounded_quarinor_blue_bg);
            }
            else {
                followBackground = getDrawableFromResource(titleText, R.drawable.rounded_o_grey_f2_bg);
            }
            if (viewModelIsFollowing) {
                followTextColor = getColorFromResource(titleText, android.R.color.white);
            }
            else {
                followTextColor = getColorFromResource(titleText, R.color.quarinor_blue);
            }
        }
        else {
            // Only bit 0x2 or nothing is pending here, so none of the view blocks below run.
            followText = null;
            followBackground = null;
            viewModelNameSpannable = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, followBackground);
            TextViewBindingAdapter.setText(this.titleText, followText);
            this.titleText.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full rebind and stays on titleText
            // afterwards.
            this.titleText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // subtitleText gets the description and valueText gets the name.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionSpannable);
                TextViewBindingAdapter.setText(this.valueText, viewModelNameSpannable);
        }
    }

    @Override
    public final void onItemClick(int sourceId ,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model and listener are read at tap time; if either is null the tap is ignored.
        TopicItem viewModel = mViewModel;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        TopicItem.TopicItemCallback actionListener = mActionListener;

        // actionListener.onTopicClick(viewModel, viewModel.getTopic())
            viewModelJavaLangObjectNull = (viewModel) != (null);
            actionListenerJavaLangObjectNull = (actionListener) != (null);
        if (viewModelJavaLangObjectNull && actionListenerJavaLangObjectNull) {
            actionListener.onTopicClick(viewModel, viewModel.getTopic());
        }
    }
}
