/*
 * Binds a feed item's topic data to a section card. The card shows the topic photo as the avatar
 * and the formatted topic name, and hides the follow button when the topic is already followed.
 * Clicks on the follow button and on the footer go to two listener methods. Setters and change
 * notices set bits in dirtyFlags: 0x1 for the item, 0x2 for the listener, 0x4 for field 32, 0x8
 * for field 22 and 0x10 for a full refresh. executeBindings takes a copy of the bits and clears
 * them. Each view group then checks a mask made of the bits its inputs depend on, so a single
 * field change updates only its own views.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

public class ItemQuestionTopicSectionBindingImpl extends ExpertCardAvatarBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts as -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
   * 0x10.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout headerLayout;
  private final LinearLayout footerLayout;
  private final TextView nameText;
  private final View.OnClickListener followClickListener;
  private final View.OnClickListener cardClickListener;

  public ItemQuestionTopicSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 5 views to look up. Index 0 is the header, 1 the footer and 3 the name. Indexes 2
    // and 4 go to the superclass, and this class uses them as avatarImage and followButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemQuestionTopicSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RoundedImageView)bindings[2], (TextView)bindings[4]);
    this.avatarImage.setTag(null);
    this.headerLayout = (LinearLayout)bindings[0];
    this.headerLayout.setTag(null);
    this.footerLayout = (LinearLayout)bindings[1];
    this.footerLayout.setTag(null);
    this.nameText = (TextView)bindings[3];
    this.nameText.setTag(null);
    this.followButton.setTag(null);
    setRootTag(root);
    // The callback ids 2 and 1 select the branch in onItemClick.
    this.followClickListener = new PositionClickListener(this, 2);
    this.cardClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 passes every mask in executeBindings (0x1d, 0x19, 0x15, 0x11 and 0x10), so a full
        // refresh redoes every view.
        dirtyFlags = 0x10L;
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
        case 2: {
            setListener((FeedItem.ClickListener) variable);
            
            return true;
        }
        case 38: {
            setExpert((FeedItem) variable);
            
            return true;
        }
    }
    return false;
  }

  public void setListener(FeedItem.ClickListener listener) {
    // No mask in executeBindings checks bit 0x2, because onItemClick reads the listener when a
    // click happens.
    this.listener = listener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setExpert(FeedItem expert) {
    // Moves observation in slot 0 to the new item, so its notices reach onChangeExpert.
    updateRegistration(0, expert);
    this.expert = expert;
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
            return onChangeExpert((FeedItem) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 marks the whole item dirty. Field 32 sets 0x4, which only the name mask 0x15 checks.
   * Field 22 sets 0x8, which only the visibility mask 0x19 checks. Any other field returns false.
   */
  private boolean onChangeExpert(FeedItem expert, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 32) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    else if (fieldId == 22) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int expertFollowButtonVisibility = 0;
    boolean expertFollowed = false;
    java.lang.String expertName = null;
    java.lang.String expertIconUrl = null;
    my.quarinor.androidapp.ui.feed.FeedItem.ClickListener listener = this.listener;
    my.quarinor.androidapp.ui.feed.FeedItem expert = this.expert;

    // 0x1d is 0x1, 0x4, 0x8 and 0x10 together, so a change to the listener alone (0x2) skips every
    // read from the item.
    if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a notice for field 22 alone gives flags 0x8. 0x8 & 0x19 is not 0, so the
            // visibility is recomputed. 0x8 & 0x15 and 0x8 & 0x11 are both 0, so the name and the
            // image are left alone. With a null item expertFollowed stays false and the button is
            // visible.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (expert != null) {
                        // read expert.topicFollowed
                        expertFollowed = expert.isTopicFollowed();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(expertFollowed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read expert.topicFollowed ? View.GONE : View.VISIBLE
                expertFollowButtonVisibility = expertFollowed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // The raw name is read first because `getFormattedTopicName` receives it as its
                    // second argument. With a null expert the text is set to null.
                    if (expert != null) {
                        // read expert.topicName
                        expertName = expert.getTopicName();
                    }


                    if (expert != null) {
                        // read expert.formattedTopicName
                        expertName = expert.getFormattedTopicName(getRoot().getContext(), expertName);
                    }
            }
            // Only a new item or a full refresh reloads the photo, because no field notice sets a
            // bit in mask 0x11.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (expert != null) {
                        // read expert.topicPhoto
                        expertIconUrl = expert.getTopicPhoto();
                    }
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // A null placeholder is passed. With a null item the URL is also null.
        ImageLoaderKt.loadImage(this.avatarImage, expertIconUrl, (Integer) null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The click listeners are final objects, so they are attached only on a full refresh.
        this.footerLayout.setOnClickListener(cardClickListener);
        this.followButton.setOnClickListener(followClickListener);
    }
    // The name runs through the 0x1d block above, so the text is set from the same value.
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, expertName);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.followButton.setVisibility(expertFollowButtonVisibility);
    }
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // Callback 2 comes from the follow button and calls `onFollowTopicClick`. Callback 1 comes from
    // the footer and calls `onQuestionClick`. Nothing happens unless both listener and expert are
    // set.
    switch(callbackId) {
        case 2: {
            // localize variables for thread safety
            my.quarinor.androidapp.ui.feed.FeedItem expert = this.expert;
            my.quarinor.androidapp.ui.feed.FeedItem.ClickListener listener = this.listener;
            if (listener != null && expert != null) {
                listener.onFollowTopicClick(expert, expert.getQuestion(), expert.getHotQuestion(), expert.getTopic(), expert.getUserResponse());
            }
            break;
        }
        case 1: {
            my.quarinor.androidapp.ui.feed.FeedItem expert = this.expert;
            my.quarinor.androidapp.ui.feed.FeedItem.ClickListener listener = this.listener;
            if (listener != null && expert != null) {
                listener.onQuestionClick(expert, expert.getQuestion(), expert.getHotQuestion(), expert.getTopic(), expert.getUserResponse());
            }
            break;
        }
    }
  }
}
