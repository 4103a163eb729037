/*
 * Binds a recommended-expert view model to a card. The card shows an avatar with a placeholder, a
 * badge icon only for expert-or-pro users, the name, the summary, the topics text and the
 * follow-count text. It also has a follow action whose background, label and text colors change
 * with userFollowing. A tap on the action calls onExpertFollowClicked, and a tap on the card calls
 * onExpertClicked. Both calls pass the context, the view model and getExpert(). The dirty bits are
 * 0x1 for the model, 0x2 for the listener, 0x4 for field 30, 0x8 for field 23 and 0x10 for a full
 * refresh. executeBindings takes a copy of them, clears them and updates each view group whose
 * mask they hit.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.data.model.RecommendedExpert;
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

public class ItemRecommendedExpertBindingImpl extends ExpertCardBaseBinding implements my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts as -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
   * 0x10.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final TextView fansText;
  private final TextView postsText;
  private final View dividerView;
  private final TextView badgeText;
  private final View.OnClickListener actionClickListener;
  private final View.OnClickListener cardClickListener;

  public ItemRecommendedExpertBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 10 views to look up. Index 0 is the card root, 3 is fansText, 4 is postsText, 7 is
    // the divider and 9 is badgeText. Indexes 1, 2, 5, 6 and 8 go to the superclass, which
    // receives them as avatarImage, followBadgeImage, actionLayout, titleText and subtitleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemRecommendedExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RoundedImageView)bindings[1], (ImageView)bindings[2], (LinearLayout)bindings[5], (TextView)bindings[6], (TextView)bindings[8]);
    this.avatarImage.setTag(null);
    this.followBadgeImage.setTag(null);
    this.actionLayout.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.fansText = (TextView)bindings[3];
    this.fansText.setTag(null);
    this.postsText = (TextView)bindings[4];
    this.postsText.setTag(null);
    this.dividerView = (View)bindings[7];
    this.dividerView.setTag(null);
    this.badgeText = (TextView)bindings[9];
    this.badgeText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Callback id 2 is the follow action and id 1 is the whole card. onItemClick switches on these
    // ids.
    this.actionClickListener = new PositionClickListener(this, 2);
    this.cardClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 passes every mask in executeBindings, so a full refresh redoes every view and
        // attaches the click listeners.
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
            setListener((RecommendedExpertViewModel.RecommendedExpertListener) variable);
            
            return true;
        }
        case 38: {
            setExpert((RecommendedExpertViewModel) variable);
            
            return true;
        }
    }
    return false;
  }

  public void setListener(RecommendedExpertViewModel.RecommendedExpertListener listener) {
    // No mask in executeBindings checks bit 0x2, because onItemClick reads the listener when a
    // click happens.
    this.listener = listener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setExpert(RecommendedExpertViewModel expert) {
    // Moves observation in slot 0 to the new model, so its notices reach onChangeExpert.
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
            return onChangeExpert((RecommendedExpertViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 marks the whole model dirty. Field 30 sets 0x4, which only the follow-style mask 0x15
   * checks. Field 23 sets 0x8, which only the subtitle mask 0x19 checks. Other fields return false
   * and cause no rebind.
   */
  private boolean onChangeExpert(RecommendedExpertViewModel expert, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 30) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    else if (fieldId == 23) {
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
    boolean expertBadgeVisible = false;
    boolean expertFollowed = false;
    int expertFollowBadgeImageVisibility = 0;
    int expertDefaultAvatarRes = 0;
    int expertFollowedImageRes = 0;
    int titleTextColor = 0;
    int subtitleTextColor = 0;
    int dividerColor = 0;
    java.lang.String expertImageUrl = null;
    java.lang.String expertName = null;
    java.lang.String expertSummary = null;
    java.lang.String expertTopicsText = null;
    java.lang.String expertSubtitle = null;
    java.lang.String followText = null;
    Drawable actionLayoutBackground = null;
    my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel.RecommendedExpertListener listener = this.listener;
    my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel expert = this.expert;

    // 0x1d is 0x1, 0x4, 0x8 and 0x10 together, so a change to the listener alone skips all reads
    // from the model.
    if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x11 means only a new model or a full refresh rereads these values. Notices for
            // fields 30 and 23 never reload the avatar, badge, name, summary or topics.
            if ((dirtyFlags & 0x11L) != 0) {

                if(expert != null) {
                    // The badge flag, the two resource ids and the texts keep their defaults
                    // (false, 0 and null) when the model is null.
                    expertBadgeVisible = expert.isExpertOrPro();
                    // read expert.expertTopicsText
                    expertTopicsText = expert.getExpertTopicsText(getRoot().getContext());
                    // read expert.name
                    expertName = expert.getName();
                    expertDefaultAvatarRes = expert.getAvatarPlaceholder();
                    expertFollowedImageRes = expert.getExpertStarIcon();
                    // read expert.summary
                    expertSummary = expert.getSummary();
                    expertImageUrl = expert.getPicture();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(expertBadgeVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // The badge icon is visible only when isExpertOrPro is true. A null model leaves
                // it false, so the icon is GONE.
                expertFollowBadgeImageVisibility = expertBadgeVisible ? View.VISIBLE : View.GONE;
            }
            // Example: a notice for field 30 gives flags 0x4. 0x4 & 0x15 is not 0, so the follow
            // styling is recomputed. 0x4 & 0x11 and 0x4 & 0x19 are both 0, so the avatar, the
            // texts and the subtitle are left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                if(expert != null) {
                    // read expert.userFollowing
                    expertFollowed = expert.getUserFollowing();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(expertFollowed) {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x2000L | 0x8000L;
                    }
                }


                // read expert.userFollowing ? @android:color/white : @color/quarinor_blue
                subtitleTextColor = expertFollowed ? getColorFromResource(this.subtitleText, android.R.color.white) : getColorFromResource(this.subtitleText, R.color.quarinor_blue);
                // Followed uses white text and divider. Not followed uses `quarinor_blue`.
                titleTextColor = expertFollowed ? getColorFromResource(this.titleText, android.R.color.white) : getColorFromResource(this.titleText, R.color.quarinor_blue);
                // This is a color int; it becomes a drawable through
                // Converters.convertColorToDrawable when it is applied below.
                dividerColor = expertFollowed ? getColorFromResource(this.dividerView, android.R.color.white) : getColorFromResource(this.dividerView, R.color.quarinor_blue);
                // read expert.userFollowing ? @drawable/follow_bg : @drawable/follow_o_bg
                actionLayoutBackground = getDrawableFromResource(this.actionLayout, expertFollowed ? R.drawable.follow_bg : R.drawable.follow_o_bg);
                // read expert.userFollowing ? @string/followed : @string/follow
                followText = this.titleText.getResources().getString(expertFollowed ? R.string.followed : R.string.follow);
            }
            // The follow-count text is recomputed for a new model (0x1), a field 23 notice (0x8)
            // or a full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if(expert != null) {
                    expertSubtitle = expert.getFollowCountText();
                }
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // The model's placeholder resource is passed as the fallback. With a null model both the
        // URL and the resource id are their defaults (null and 0).
        ImageLoaderKt.loadImage(this.avatarImage, expertImageUrl, Integer.valueOf(expertDefaultAvatarRes));
        this.followBadgeImage.setVisibility(expertFollowBadgeImageVisibility);
        ImageLoaderKt.loadImageResource(this.followBadgeImage, Integer.valueOf(expertFollowedImageRes));
        // fansText gets the name, postsText gets the summary and badgeText gets the topics text.
        TextViewBindingAdapter.setText(this.fansText, expertName);
        TextViewBindingAdapter.setText(this.postsText, expertSummary);
        TextViewBindingAdapter.setText(this.badgeText, expertTopicsText);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // The follow styling is applied only when mask 0x15 is hit, which matches the block that
        // computed it.
        ViewBindingAdapter.setBackground(this.actionLayout, actionLayoutBackground);
        ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        // titleText shows the follow or followed label, and subtitleText below gets the
        // follow-count text.
        TextViewBindingAdapter.setText(this.titleText, followText);
        this.titleText.setTextColor(titleTextColor);
        this.subtitleText.setTextColor(subtitleTextColor);
    }
    // The click listeners are final objects, so they are attached only on a full refresh.
    if ((dirtyFlags & 0x10L) != 0) {
        this.actionLayout.setOnClickListener(actionClickListener);
        this.rootLayout.setOnClickListener(cardClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, expertSubtitle);
    }
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // Callback 2 comes from actionLayout and callback 1 from the card root. Nothing happens unless
    // both the listener and the model are set.
    switch(callbackId) {
        case 2: {
            // localize variables for thread safety
            my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel expert = this.expert;
            my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel.RecommendedExpertListener listener = this.listener;
            if (listener != null && expert != null) {
                // getExpert is read at click time, so the listener gets data from the model that
                // is bound when the tap happens.
                RecommendedExpert expertExpert = expert.getExpert();
                listener.onExpertFollowClicked(getRoot().getContext(), expert, expertExpert);
            }
            break;
        }
        case 1: {
            my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel expert = this.expert;
            my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel.RecommendedExpertListener listener = this.listener;
            if (listener != null && expert != null) {
                RecommendedExpert expertExpert = expert.getExpert();
                listener.onExpertClicked(getRoot().getContext(), expert, expertExpert);
            }
            break;
        }
    }
  }
}
