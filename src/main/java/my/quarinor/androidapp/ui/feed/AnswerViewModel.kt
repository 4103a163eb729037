/*
 * Turns one feed entry (an answer, comment or reply inside an AnswerItem) into values for
 * data-binding layouts. Most getters test isAnswer first, then isComment, and otherwise read the
 * reply, falling back to empty text or false when parts are null. Setters store selection, reply
 * visibility, following, collapse and vote state in private fields and announce changes through
 * notifyPropertyChanged with numeric property ids. Vote getters add a local offset to the answer's
 * server counts, so they need an item that holds an answer.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.annotation.DrawableRes
import android.text.Spannable
import android.view.View
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.AnswerItem
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.util.extensions.applyTypeface
import my.quarinor.androidapp.util.extensions.loadFont

class AnswerViewModel(private val userResponse: UserResponse?, private var answerItem: AnswerItem?, collapsed: Boolean) : BaseObservable() {
	private var selected = false
	private var highlighted = false
	/**
	 * An offset on the server state: 0 follows the server, 1 adds this user's vote, and -1 takes
	 * away a vote the server already counts.
	 */
	private var upvoteState = 0 //Current click event, not from server
	private var downvoteState = 0 //Current click event, not from server
	private var showReplies = true
	private var text: String? = ""
	private var userFollowing: Boolean = answerItem?.isUserFollowing ?: false
	private var followable: Boolean = false
	/**
	 * Kept as text and re-parsed on each follow change; it starts at followCount, or "0" when the
	 * item or count is null.
	 */
	private var followCountText: String = (answerItem?.followCount ?: 0).toString()

	private var collapsed = false

	@DrawableRes
	private val defaultAvatarRes = R.drawable.ic_avatar_default

	init {
		// Not followable when anonymous or when the poster is the current user
		followable = !(answerItem?.isAnonymous?:false)
				&& !(userResponse != null
				&& answerItem?.postedUser != null
				&& answerItem?.postedUser?.getUserIdInt() == userResponse.user?.id)

		this.collapsed = collapsed
	}

	fun getAnswerItem() = answerItem

	@Bindable
	fun getSelected() = selected

	fun setSelected(selected: Boolean) {
		this.selected = selected
		// Property ids of the generated BR class
		notifyPropertyChanged(11)
	}

	@Bindable
	fun hasReplies(): Boolean {
		if (answerItem?.answer != null) {
			// The comment count is text compared to "0" ignoring case; a null count is not equal,
			// so it counts as having replies, and a null replyCount below likewise differs from 0.
			return showReplies && answerItem?.answer?.commentsCount?.equals("0",true) != true
		} else if (answerItem?.comment != null) {
			return showReplies && answerItem?.comment?.replyCount != 0
		}

		return showReplies
	}

	fun setShowReplies(showReplies: Boolean) {
		this.showReplies = showReplies
		notifyPropertyChanged(11)
	}

	@Bindable
	fun getText() = text

	fun setText(text: String?) {
		this.text = text
		notifyPropertyChanged(47)
	}

	@Bindable
	fun isUserFollowing() = userFollowing

	@Bindable
	fun isFollowable() = followable

	fun setUserFollowing(userFollowing: Boolean) {
		this.userFollowing = userFollowing
		// Shifts the count by one from its current value whatever the prior flag was: "5" becomes
		// "6" on true and "4" on false; non-integer text makes toInt throw NumberFormatException.
		this.followCountText = (this.followCountText.toInt() + if(userFollowing) 1 else -1).toString()
		notifyPropertyChanged(30)
		notifyPropertyChanged(23)
	}

	@Bindable
	fun getFollowCountText(): String = followCountText

	@Bindable
	fun isCollapsed() = collapsed

	@Bindable
	fun getAvatarUrl(): String? = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.postedUser?.userPicture
	} else if (answerItem?.isComment == true) answerItem?.comment?.postedUser?.userPicture else answerItem?.reply?.postedUser?.userPicture

	@DrawableRes
	fun getDefaultAvatarRes() = defaultAvatarRes

	@Bindable
	fun isExpert(): Boolean = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.postedUser?.isExpertOrPro()?:false
	} else if (answerItem?.isComment == true) answerItem?.comment?.postedUser?.isExpertOrPro()?:false else answerItem?.reply?.postedUser?.isExpertOrPro()?:false

	@DrawableRes
	fun getExpertBadgeRes(): Int {
		// Only a poster for whom isExpert() is true gets the expert star; every other case,
		// including a missing poster, gets the pro star, even when isExpert() is false.
		var isExpert = if (answerItem?.isAnswer == true) {
			answerItem?.answer?.postedUser?.isExpert() == true
		} else if (answerItem?.isComment == true) {
			answerItem?.comment?.postedUser?.isExpert() == true
		} else {
			answerItem?.reply?.postedUser?.isExpert() == true
		}
		return if (isExpert) R.drawable.ic_star_expert_small else R.drawable.ic_star_pro_small
	}

	fun getCreatedAtText(): String = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.createdAtHuman?:""
	} else if (answerItem?.isComment == true) {
		answerItem?.comment?.createdAtHuman?:""
	} else answerItem?.reply?.createdAtHuman?:""

	@Bindable
	fun getUpvotesText(): String = (this.answerItem!!.answer!!.upvotes!!+ upvoteState).toString()

	@Bindable
	fun getDownvotesText(): String = (this.answerItem!!.answer!!.downvotes!!+ downvoteState).toString()

	@Bindable
	fun isUpvoted(): Boolean {
		return (upvoteState != -1) && (upvoteState != 0 || answerItem!!.answer!!.isUpvoted!!)
	}

	@Bindable
	fun isDownvoted(): Boolean {
		return (downvoteState != -1) && (downvoteState != 0 || answerItem!!.answer!!.isDownvoted)
	}

	@Bindable
	fun getUserName(): String? = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.postedUser?.userName
	} else if (answerItem?.isComment == true) {
		answerItem?.comment?.postedUser?.userName
	} else answerItem?.reply?.postedUser?.userName?:""

	@Bindable
	fun getUserSummary(): String = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.postedUser?.userSummary?:""
	} else if (answerItem?.isComment == true) {
		answerItem?.comment?.postedUser?.userSummary?:""
	} else answerItem?.reply?.postedUser?.userSummary?:""

	fun getBodyText(): String = if (answerItem?.isAnswer == true) {
		answerItem?.answer?.answer?:""
	} else if (answerItem?.isComment == true) {
		answerItem?.comment?.comments?:""
	} else answerItem?.reply?.replyComment?:""

	fun getDividerText(): String? = answerItem?.answerDivider?.description

	@Bindable
	fun getStyledName(): Spannable {
		// Name "Ann" with summary "Doctor" gives "Ann, Doctor"; with an empty summary only the
		// name is used, and the name is also passed to applyTypeface with the bold font.
		val nameAndSummary = if (getUserSummary().isNotEmpty()) {
			getUserName() + ", " + getUserSummary()
		} else getUserName()?:""

		return nameAndSummary.applyTypeface(QuarinorApplication.instance.appContext.loadFont(R.font.myriad_pro_bold),getUserName())
	}

	fun getAnsweredAtText(context: Context) = String.format(context.getString(R.string.answered_at_format), getCreatedAtText())

	fun toggleUpvote() {
		// A vote the server already counts adds nothing to its count.
		setUpvoteState(if (answerItem?.answer?.isUpvoted == true) 0 else 1)
		// Both states come only from server flags, so a second call changes nothing; with the
		// server not upvoted but downvoted, at 4 up and 2 down, this shows 5 up, 1 down, upvoted
		// only.
		setDownvoteState(if (answerItem?.answer?.isDownvoted == true) -1 else 0)
		notifyPropertyChanged(6)
		notifyPropertyChanged(48)
		notifyPropertyChanged(17)
		notifyPropertyChanged(1)
	}

	/**
	 * Sends the same four property notifications as toggleUpvote.
	 */
	fun toggleDownvote() {
		// Mirrors toggleUpvote: an existing server upvote becomes -1, dropping it from the count
		// and from isUpvoted, and the downvote offset is 1 unless the server already counts it.
		setUpvoteState(if (answerItem?.answer?.isUpvoted == true) -1 else 0)
		setDownvoteState(if (answerItem?.answer?.isDownvoted == true) 0 else 1)
		notifyPropertyChanged(6)
		notifyPropertyChanged(48)
		notifyPropertyChanged(17)
		notifyPropertyChanged(1)
	}

	fun setUpvoteState(upvoteState: Int) {
		this.upvoteState = upvoteState
	}

	fun setDownvoteState(downvoteState: Int) {
		this.downvoteState = downvoteState
	}

	/**
	 * The !! throws on a null item; any non-answer uses the reply format with the comment's
	 * replyCount, so a reply without a comment shows 0.
	 */
	fun getCommentsLabel(context: Context) = if (answerItem!!.isAnswer) {
		String.format(context.getString(R.string.see_comments_format), answerItem?.answer?.commentsCount?:0)
	} else {
		String.format(context.getString(R.string.see_reply_format), answerItem?.comment?.replyCount?:0)
	}

	fun toggleCollapsed() {
		collapsed = !collapsed
		notifyPropertyChanged(28)
	}

	@Bindable
	fun isHighlighted() = highlighted

	fun setHighlighted(highlighted: Boolean): AnswerViewModel {
		this.highlighted = highlighted
		return this
	}

	/**
	 * Each callback receives this view model, the item and an isComment flag; only the click and
	 * long-click callbacks also get the view.
	 */
	interface AnswerActionListener {
		fun onItemViewClick(view: View, viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onItemViewLongClick(view: View, viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onUpvote(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onDownvote(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onCommentsClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onReplyClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onShareClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onFollowClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onAvatarClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onUserNameClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onMoreClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onEditClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onDeleteClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
		fun onReportClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean)
	}

	companion object
}
