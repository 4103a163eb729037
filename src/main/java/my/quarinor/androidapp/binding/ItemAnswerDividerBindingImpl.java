/*
 * Binds an answer view model to a divider row: a relative layout holding one text view, which
 * shows the model's divider text and forwards clicks to the handler's upvote action. Setters and
 * change notifications set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock and updates only the views whose bits are set. Bit
 * 0x1 marks a new or wholly changed view model, 0x2 a new handler, 0x4 a change to field 45 of the
 * model, and 0x8 a full invalidation. The handler and view model live in inherited fields and are
 * read fresh on each bind and each click.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.AnswerViewModel;

public class ItemAnswerDividerBindingImpl extends ItemBindingBase implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleView;

    private final View.OnClickListener clickListener;

    // runtime
    private long mDirtyFlags = -1;

    public ItemAnswerDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views, index 0 for the root layout and index 1 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAnswerDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        rootLayout = ((RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);

        this.setRootTag(root);
        
        // One listener is kept for the title view, and it is attached only when bit 0x8 is
        // processed.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8 alone, which the 0xd mask in executeBindings
            // still matches, so both the listener and the text get set.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (2 == variableId) {

            this.setHandler((AnswerViewModel.AnswerActionListener) variable);
            return true;
        } else if (38 == variableId) {

            this.setViewModel((AnswerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHandler(AnswerViewModel.AnswerActionListener Handler) {


        this.handler = Handler;
        synchronized (this) {
            // Bit 0x2 lies outside the 0xd mask, so a new handler leaves the text alone and only
            // takes effect at the next click.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(AnswerViewModel ViewModel) {

        // Puts the model in observable slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AnswerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change to the whole model and is marked like a fresh
            // setViewModel.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 45: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String textViewText = null;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during the bind set
            // new bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnswerViewModel.AnswerActionListener Handler = this.handler;
        AnswerViewModel ViewModel = this.viewModel;

        // 0xd is 0x8 | 0x4 | 0x1. A field-45 change alone gives 0x4 & 0xd = 0x4, so the divider
        // text is read again. With a null model the text stays null and is set that way.
        if ((dirtyFlags & 0xdL) != 0) {


            if (ViewModel != null) {
                textViewText = ViewModel.getDividerText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textViewText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {

        final AnswerViewModel ViewModel = this.viewModel;

        final AnswerViewModel.AnswerActionListener Handler = this.handler;

        // Nothing happens unless both the handler and the model are set at click time, and the
        // position and view arguments are not used.
        boolean HandlerJavaLangObjectNull = (Handler) != (null);

        boolean viewModelJavaLangObjectNull = (ViewModel) != (null);

        if (HandlerJavaLangObjectNull) {

            if (viewModelJavaLangObjectNull) {


                Handler.onUpvote(ViewModel, ViewModel.getAnswerItem(), ViewModel.isCollapsed());
            }
        }
    }
}
