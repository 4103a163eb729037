/*
 * Abstract data-binding base for the question detail screen. It holds final references to 47 views
 * and included layouts from one inflated layout, plus four protected adapter references that a
 * subclass fills through abstract setters. The constructor only stores what a subclass has already
 * found and cast, and registers the two included bindings, toolbar and emptyView, as contained
 * bindings. The adapter fields start null and are assigned only through those setters.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.QuestionDetailActivity;

public abstract class QuestionDetailBinding extends ViewDataBinding {

    /**
     * Many fields share a type, such as the LinearLayouts and TextViews, so only the constructor's
     * parameter order ties each one to the right view.
     */
    public final LinearLayout questionContainer;
    public final Button followButton;
    public final TextView titleView;
    public final ImageView upvoteIcon;
    public final TextView upvoteCount;
    public final ImageView downvoteIcon;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText answerInput;
    public final ImageView sendIcon;
    public final RoundedImageView authorAvatar;
    public final ImageView bookmarkIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final LinearLayout answersContainer;
    /**
     * Unlike the fields around it, this is an included-layout binding rather than a view, and the
     * constructor registers it as a contained binding right after storing it.
     */
    public final EmptyViewBinding toolbar;
    public final LinearLayout commentsContainer;
    public final LinearLayout tagsContainer;
    public final LinearLayout relatedContainer;
    public final LinearLayout detailsContainer;
    public final LinearLayout footerContainer;
    /**
     * Registered the same way as toolbar. These two are the only fields here that hold bindings
     * rather than views.
     */
    public final EmptyViewWithSubactionBinding emptyView;
    public final LinearLayout headerContainer;
    public final FrameLayout bodyFrame;
    public final LinearLayout ownerContainer;
    public final LinearLayout footerActions;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;
    /**
     * loadingBar and pagingBar are both MaterialProgressBar, so swapping their constructor
     * arguments would compile without any error.
     */
    public final MaterialProgressBar loadingBar;
    public final MaterialProgressBar pagingBar;
    /**
     * These four RecyclerViews are plain references, and nothing in this class attaches an adapter
     * or layout manager to them.
     */
    public final RecyclerView answerList;
    public final RecyclerView commentList;
    public final RecyclerView relatedList;
    public final RecyclerView tagList;
    /**
     * divider, topDivider and bottomDivider are typed only as View, so any view subclass is
     * accepted for them.
     */
    public final View divider;
    public final TagContainerLayout tagContainer;
    /**
     * Because fields use ReadMoreTextView, TagContainerLayout, RoundedImageView and
     * MaterialProgressBar, this class needs those libraries on the classpath to compile.
     */
    public final ReadMoreTextView questionBody;
    public final TextView viewCount;
    public final TextView dateText;
    public final TextView authorName;
    public final TextView answerCountText;
    public final TextView commentCount;
    public final TextView shareCount;
    public final TextView followCount;
    public final TextView titleLabel;
    public final TextView statusText;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * The four adapter fields are protected, non-final and null until set. This class never
     * assigns them and leaves that to subclass implementations of the setters below.
     */
    protected QuestionDetailActivity.AnswerListAdapter profileHandler;
    protected QuestionDetailActivity.RecommendedExpertListAdapter voteHandler;
    protected QuestionDetailActivity.RelatedQuestionListAdapter followHandler;
    protected QuestionDetailActivity.TopicListAdapter shareHandler;

    /**
     * A subclass passes the 47 views and bindings in a fixed order after the three ViewDataBinding
     * arguments. The super call comes first, as Java requires, and each field is assigned before
     * any registration that uses it.
     */
    protected QuestionDetailBinding(DataBindingComponent component, 
                                    View view,
                                    int localFieldCount,
                                    LinearLayout questionContainer,
                                    Button followButton,
                                    TextView titleView,
                                    ImageView upvoteIcon,
                                    TextView upvoteCount,
                                    ImageView downvoteIcon,
                                    CoordinatorLayout coordinatorLayout,
                                    EditText answerInput,
                                    ImageView sendIcon,
                                    RoundedImageView authorAvatar,
                                    ImageView bookmarkIcon,
                                    ImageView shareIcon,
                                    ImageView moreIcon,
                                    LinearLayout answersContainer,
                                    EmptyViewBinding toolbar,
                                    LinearLayout commentsContainer,
                                    LinearLayout tagsContainer,
                                    LinearLayout relatedContainer,
                                    LinearLayout detailsContainer,
                                    LinearLayout footerContainer,
                                    EmptyViewWithSubactionBinding emptyView,
                                    LinearLayout headerContainer,
                                    FrameLayout bodyFrame,
                                    LinearLayout ownerContainer,
                                    LinearLayout footerActions,
                                    FrameLayout contentFrame,
                                    NestedScrollView scrollView,
                                    MaterialProgressBar loadingBar,
                                    MaterialProgressBar pagingBar,
                                    RecyclerView answerList,
                                    RecyclerView commentList,
                                    RecyclerView relatedList,
                                    RecyclerView tagList,
                                    View divider,
                                    TagContainerLayout tagContainer,
                                    ReadMoreTextView questionBody,
                                    TextView viewCount,
                                    TextView dateText,
                                    TextView authorName,
                                    TextView answerCountText,
                                    TextView commentCount,
                                    TextView shareCount,
                                    TextView followCount,
                                    TextView titleLabel,
                                    TextView statusText,
                                    View topDivider,
                                    View bottomDivider) {
        super(component, view, localFieldCount);
        this.questionContainer = questionContainer;
        this.followButton = followButton;
        this.titleView = titleView;
        this.upvoteIcon = upvoteIcon;
        this.upvoteCount = upvoteCount;
        this.downvoteIcon = downvoteIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.answerInput = answerInput;
        this.sendIcon = sendIcon;
        this.authorAvatar = authorAvatar;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.answersContainer = answersContainer;
        this.toolbar = toolbar;
        // Registration follows assignment, so it receives the same object the field now holds;
        // emptyView is handled the same way further down.
        setContainedBinding(this.toolbar);
        this.commentsContainer = commentsContainer;
        this.tagsContainer = tagsContainer;
        this.relatedContainer = relatedContainer;
        this.detailsContainer = detailsContainer;
        this.footerContainer = footerContainer;
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.headerContainer = headerContainer;
        this.bodyFrame = bodyFrame;
        this.ownerContainer = ownerContainer;
        this.footerActions = footerActions;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.loadingBar = loadingBar;
        this.pagingBar = pagingBar;
        this.answerList = answerList;
        this.commentList = commentList;
        this.relatedList = relatedList;
        this.tagList = tagList;
        this.divider = divider;
        this.tagContainer = tagContainer;
        this.questionBody = questionBody;
        this.viewCount = viewCount;
        this.dateText = dateText;
        this.authorName = authorName;
        this.answerCountText = answerCountText;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.followCount = followCount;
        this.titleLabel = titleLabel;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Code outside this package and its subclasses can reach each adapter only through these
     * setters, because the fields are protected. Each concrete binding decides how setting one is
     * stored.
     */
    public abstract void setProfileHandler(QuestionDetailActivity.AnswerListAdapter profileHandler);
    public abstract void setVoteHandler(QuestionDetailActivity.RecommendedExpertListAdapter voteHandler);
    public abstract void setFollowHandler(QuestionDetailActivity.RelatedQuestionListAdapter followHandler);
    public abstract void setShareHandler(QuestionDetailActivity.TopicListAdapter shareHandler);

}
