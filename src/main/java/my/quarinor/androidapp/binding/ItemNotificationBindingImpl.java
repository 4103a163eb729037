/*
 * Binds a notification row to a NotificationViewModel, filling the avatar, message, time,
 * background, separator and mark-read icon, and sends taps to a NotificationFragment.ItemListener.
 * Setters and change notifications OR bits into mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, computes only the values whose masks hit them, then writes the
 * matching views. The read state sets the background color and the visibility of the separator and
 * the mark-read icon. Taps arrive in onItemClick by position and go to the listener together with
 * the view model's notification.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.feed.NotificationViewModel;
import my.quarinor.androidapp.ui.fragment.NotificationFragment;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

public class ItemNotificationBindingImpl extends NotificationBindingBase implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is passed, so mapBindings fills its six slots without any lookup by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final View separator;
    private final ImageView mMarkReadIcon;
    private final View.OnClickListener mItemClickListener;
    private final View.OnClickListener mIconClickListener;

    public ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.separator = (View) bindings[1];
        this.separator.setTag(null);
        this.mMarkReadIcon = (ImageView) bindings[5];
        this.mMarkReadIcon.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new PositionClickListener(this, 2);
        mIconClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask, so a full refresh recomputes every value; it is also
                // the only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setActions((NotificationFragment.ItemListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(NotificationFragment.ItemListener Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x2 is outside every mask, so a new listener changes no view; onItemClick reads
            // mActions at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(NotificationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((NotificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationViewModel ViewModel, int fieldId) {
        // Besides the whole-object case, field ids 15, 42 and 12 set bits 0x4, 0x8 and 0x10. These
        // select the read styling, the avatar and the time text; any other id returns false and
        // schedules no pass.
        if (fieldId == my.quarinor.androidapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelAvatarPlaceholder = 0;
        java.lang.String viewModelCreatedAt = null;
        java.lang.String viewModelPicture = null;
        Spanned viewModelMessage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        int separatorVisibility = 0;
        int markReadVisibility = 0;
        NotificationFragment.ItemListener actions = mActions;
        NotificationViewModel viewModel = mViewModel;

        // Mask 0x3d covers every bit except 0x2, so an actions-only change skips all view-model
        // reads. Example: field 15 changing gives flags 0x4. 0x4 & 0x25 is nonzero, so the read
        // state is restyled, while 0x4 & 0x21, 0x4 & 0x29 and 0x4 & 0x31 are all 0, so the
        // message, avatar and time are left as they were.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                boolean viewModelRead = false;
                // With no view model, read stays false and the row takes the unread styling.
                if (viewModel != null) {
                    // read viewModel.read
                    viewModelRead = viewModel.getRead();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelRead) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Read rows get a transparent background, an INVISIBLE separator that still keeps
                // its space, and a GONE mark-read icon. Unread rows get the tinted color, with the
                // separator and the icon both VISIBLE.
                backgroundColor = viewModelRead ? getColorFromResource(mRootLayout, android.R.color.transparent) : getColorFromResource(mRootLayout, R.color.quarinor_blue_alpha_4);
                separatorVisibility = viewModelRead ? View.INVISIBLE : View.VISIBLE;
                markReadVisibility = viewModelRead ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // The message is rebuilt only on a new view model, a whole-object change or a
                    // full refresh, since no single-field bit is in mask 0x21. Building it needs
                    // the root view's context.
                    viewModelMessage = viewModel.buildMessage(getRoot().getContext());
                }
            }
            // Picture and placeholder are read together because loadImage takes both; without a
            // view model the placeholder passed is 0.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.picture
                    viewModelPicture = viewModel.getPicture();
                    // read viewModel.avatarPlaceholder
                    viewModelAvatarPlaceholder = viewModel.getAvatarPlaceholder();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mRootLayout.setOnClickListener(mIconClickListener);
            this.mMarkReadIcon.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageLoaderKt.loadImage(this.avatarImage, viewModelPicture, Integer.valueOf(viewModelAvatarPlaceholder));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The int color is turned into a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.separator.setVisibility(separatorVisibility);
            this.mMarkReadIcon.setVisibility(markReadVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelCreatedAt);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, View view) {
                        // Neither case does anything unless both the listener and the view model
                        // are set, and each passes the view model's notification along with it.
                        switch(position) {
                            case 1:
                            {
                                NotificationViewModel item = mViewModel;
                                NotificationFragment.ItemListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                boolean viewModelJavaLangObjectNull = (item) != (null);
                                if (actionsJavaLangObjectNull) {
                                    if (viewModelJavaLangObjectNull) {
                                        actions.onItemClick(item, item.getNotification());
                                    }
                                }
                                break;
                            }
                            case 2:
                            {
                                NotificationViewModel item = mViewModel;
                                NotificationFragment.ItemListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                boolean viewModelJavaLangObjectNull = (item) != (null);
                                if (actionsJavaLangObjectNull) {
                                    if (viewModelJavaLangObjectNull) {
                                        actions.onMarkRead(item, item.getNotification());
                                    }
                                }
                                break;
                            }
                        }
    }
    /**
     * This all-ones starting value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
