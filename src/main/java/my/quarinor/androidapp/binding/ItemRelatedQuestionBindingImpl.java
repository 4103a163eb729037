/*
 * Shows a related question's title and its views-and-answers text, and forwards a tap on the row
 * to a listener. The bits in dirtyFlags are 0x1 for the model replaced, 0x2 for the listener set,
 * 0x4 for property 29 and 0x8 for a full bind. Only the model is observed, and the listener bit
 * matches no mask in executeBindings. The listener therefore changes no view and is read only when
 * a click arrives.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel;
import my.quarinor.androidapp.ui.listener.PositionClickListener;

public class ItemRelatedQuestionBindingImpl extends UserStatsBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  /**
   * Built once with callback id 1 and attached to the root layout during the full bind; it routes
   * taps back into onItemClick.
   */
  private final View.OnClickListener rootClickListener;

  public ItemRelatedQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRelatedQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot is used. bindings[2] becomes followersText and bindings[1] becomes
    // followingText.
    super(bindingComponent, root, 1, (TextView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.followersText.setTag(null);
    this.followingText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the 0x8 pass has a listener to attach.
    this.rootClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in every mask, so the first pass sets both texts and the click
        // listener.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // generated variable ids
    switch(variableId) {
        // Id 2 takes the listener and id 38 the view model; any other id returns false.
        case 2: {
            setListener((RelatedQuestionViewModel.RelatedQuestionListener) variable);
            
            return true;
        }
        case 38: {
            setUser((RelatedQuestionViewModel) variable);
            
            return true;
        }
    }
    return false;
  }

  /**
   * The listener is not registered for observation. Its bit 0x2 refreshes no view, and a new
   * listener takes effect at the next click through this.listener.
   */
  public void setListener(RelatedQuestionViewModel.RelatedQuestionListener listener) {
    this.listener = listener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setUser(RelatedQuestionViewModel user) {
    // Slot 0 now follows this model, so its property changes reach onChangeUser.
    updateRegistration(0, user);
    this.user = user;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeUser((RelatedQuestionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(RelatedQuestionViewModel user, int fieldId) {
    // fieldId 0 sets 0x1, which refreshes both texts. Property 29 sets 0x4, which is in the title
    // mask 0xd but not in the 0x9 mask used for the second text.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 29) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String userFollowersText = null;
    java.lang.String userFollowingText = null;
    my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel.RelatedQuestionListener listener = this.listener;
    my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel user = this.user;

    // Example: with only 0x4 set, the title is read and applied, while the other text stays null
    // here and is not applied because its setter is also guarded by 0x9.
    if ((dirtyFlags & 0xdL) != 0) {

            if (user != null) {
                // read user.title
                userFollowingText = user.getTitle();
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (user != null) {
                        // read user.viewsAndAnswersText
                        userFollowersText = user.getViewsAndAnswersText(getRoot().getContext());
                    }
            }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootLayout.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.followersText, userFollowersText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.followingText, userFollowingText);
    }
  }

  /**
   * Both fields are copied first so one consistent pair is used. callbackId is ignored, and the
   * click is dropped when either value is null.
   */
  @Override
  public final void onItemClick(int callbackId, View view) {
    // localize variables for thread safety
    my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel user = this.user;
    my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel.RelatedQuestionListener listener = this.listener;
    if (listener != null && user != null) {
        listener.onRelatedQuestionClicked(user, user.getItem());
    }
  }
}
