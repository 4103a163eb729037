/*
 * Binds one followed-question row. It puts a question view model's title and its time-and-views
 * text into two text views. Clicks on the row and on the action text become calls on a
 * QuestionActionListener. Setters record which inputs changed as bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. The item is registered as an observable, so its own property changes come back
 * through onFieldChange and set further bits. The listener and item are read again when a click
 * arrives, not captured at bind time.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

import my.quarinor.androidapp.ui.feed.QuestionViewModel;

public class ItemFollowedQuestionBindingImpl extends ActionTextBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout containerLayout;
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;
    /**
     * Bits: 0x1 means the item was replaced or all its properties changed, 0x2 the listener, 0x4
     * item property 29, and 0x8 a full rebind from invalidateAll. The constructor replaces the
     * starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemFollowedQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from the inflated tree. Both lookup tables are null because
        // this layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFollowedQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots this binding can register, matching
        // the single slot 0 used by setItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new my.quarinor.androidapp.ui.listener.PositionClickListener(this, 2);
        primaryClickListener = new my.quarinor.androidapp.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x8 alone is part of every mask in
            // executeBindings, so all branches run on the next pass.
            mDirtyFlags = 0x8L;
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
        // Any id other than 2 or 38 returns false, telling the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setListener((my.quarinor.androidapp.ui.feed.QuestionViewModel.QuestionActionListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(QuestionViewModel.QuestionActionListener Listener) {
        // No view takes its state from the listener. onItemClick reads this field when a click
        // arrives, so a new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(QuestionViewModel Item) {
        // Registering under slot 0 routes this item's property changes to onFieldChange with
        // localFieldId 0 and moves the registration off any earlier item.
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
                return onItemChanged((my.quarinor.androidapp.ui.feed.QuestionViewModel) observable, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(QuestionViewModel Item, int fieldId) {
        // Field 0 means all properties changed and marks the whole item. Field 29 sets only 0x4,
        // which refreshes subtitleText alone. Any other field returns false and requests no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 29: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // The bits are copied and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null item both strings stay null, and those nulls are what the setters below
        // write to the two views.
        java.lang.String itemTitle = null;
        my.quarinor.androidapp.ui.feed.QuestionViewModel.QuestionActionListener listener = this.mListener;
        java.lang.String itemTimeAndViewsText = null;
        my.quarinor.androidapp.ui.feed.QuestionViewModel item = this.mItem;

        // 0xD covers the item, field 29 or a full rebind. Example: a field-29 change leaves the
        // flags at 0x4, so only getTitle is read and only subtitleText is set; the 0x9 read and
        // its setter are skipped.
        if ((dirtyFlags & 0xDL) != 0) {
            if (item != null) {
                // read item.getTitle()
                itemTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.getTimeAndViewsText(getRoot().getContext())
                    itemTimeAndViewsText = item.getTimeAndViewsText(getRoot().getContext());
                }
            }
        }
        // Click listeners are attached only on a full rebind. Later changes keep the same listener
        // objects, which look up mItem and mListener themselves when fired.
        if ((dirtyFlags & 0x8L) != 0) {
            this.containerLayout.setOnClickListener(primaryClickListener);
            this.actionText.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The time-and-views text goes to titleText, while the title goes to subtitleText
            // below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTimeAndViewsText);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View callbackArg) {
        // Both cases drop the click if the listener or the item is null; otherwise they pass the
        // item together with its getQuestion() value.
        switch(id) {
            case 2: {
                QuestionViewModel item = this.mItem;
                QuestionViewModel.QuestionActionListener listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (listenerJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {
                        listener.onQuestionShare(item, item.getQuestion());
                    }
                }

                break;
            }
            case 1: {
                QuestionViewModel item = this.mItem;
                QuestionViewModel.QuestionActionListener listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (listenerJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {
                        listener.onQuestionClick(item, item.getQuestion());
                    }
                }

                break;
            }
        }
    }
}
