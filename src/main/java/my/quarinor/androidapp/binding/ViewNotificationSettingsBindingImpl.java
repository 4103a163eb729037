/*
 * Binds the notification settings layout. The public constructor has mapBindings collect the root
 * and seventeen id'd views into an 18-slot array. The private constructor casts those views and
 * hands them to the base binding. A single dirty-flag long, guarded by the instance lock, marks
 * whether a rebind is pending: invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. No variables or observable fields take part, so binding
 * is only view lookup.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewNotificationSettingsBindingImpl extends NotificationSettingsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * indices run from 1 to 17 and the size passed to mapBindings must be 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_sms_notification, 1);
        sViewsWithIds.put(R.id.iv_sms_switch, 2);
        sViewsWithIds.put(R.id.lyt_email_notification, 3);
        sViewsWithIds.put(R.id.tv_email_title, 4);
        sViewsWithIds.put(R.id.iv_email_switch, 5);
        sViewsWithIds.put(R.id.lyt_new_answer_notification, 6);
        sViewsWithIds.put(R.id.iv_new_answer_switch, 7);
        sViewsWithIds.put(R.id.lyt_upvotes_notification, 8);
        sViewsWithIds.put(R.id.iv_upvotes_switch, 9);
        sViewsWithIds.put(R.id.lyt_new_follower_notification, 10);
        sViewsWithIds.put(R.id.iv_new_follower_switch, 11);
        sViewsWithIds.put(R.id.lyt_comments_notification, 12);
        sViewsWithIds.put(R.id.iv_comments_switch, 13);
        sViewsWithIds.put(R.id.lyt_topics_notification, 14);
        sViewsWithIds.put(R.id.iv_topics_switch, 15);
        sViewsWithIds.put(R.id.lyt_request_answer_notification, 16);
        sViewsWithIds.put(R.id.iv_request_answer_switch, 17);
    }
    /**
     * Starts at -1, with every bit set, so a new binding counts as pending even before
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ViewNotificationSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewNotificationSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 13, the comments
        // switch, comes first, then slot 5, the email switch. Any index changed here must match
        // the put call for that id.
        super(bindingComponent, root, 0, ((ImageView) bindings[13])
            , ((ImageView) bindings[5])
            , ((ImageView) bindings[7])
            , ((ImageView) bindings[11])
            , ((ImageView) bindings[17])
            , ((ImageView) bindings[2])
            , ((ImageView) bindings[15])
            , ((ImageView) bindings[9])
            , ((RelativeLayout) bindings[12])
            , ((RelativeLayout) bindings[3])
            , ((RelativeLayout) bindings[6])
            , ((RelativeLayout) bindings[10])
            , ((RelativeLayout) bindings[16])
            , ((RelativeLayout) bindings[1])
            , ((RelativeLayout) bindings[14])
            , ((RelativeLayout) bindings[8])
            , ((TextView) bindings[4]));
        mRoot = ((LinearLayout) bindings[0]);
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // batch finished
    }
}
