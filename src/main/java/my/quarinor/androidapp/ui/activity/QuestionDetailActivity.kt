/*
 * Shows one question and builds its page from several independent requests. Once the question is
 * known, from the intent's JSON or from a fetch by post id, showQuestion fills the header and
 * starts the answer, related-question, expert and topic loads. Answers, comments, replies and
 * their "see more" dividers share one flat observable list, where a parent's children are the rows
 * that follow it while they match. Each paged load takes as its offset the count of matching rows
 * already shown. postId, the follow flags and the answer paging flags are activity state read by
 * the handlers, and every request is observed on the main thread and bound to the activity until
 * destroy.
 */
package my.quarinor.androidapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.PopupMenu
import android.view.View
import com.google.gson.Gson
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_question_detail.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.QuestionDetailBinding
import my.quarinor.androidapp.data.model.AddCommentRequest
import my.quarinor.androidapp.data.model.AddReplyRequest
import my.quarinor.androidapp.data.model.Answer
import my.quarinor.androidapp.data.model.AnswerDivider
import my.quarinor.androidapp.data.model.AnswerItem
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.InviteFriendRequest
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.RecommendedExpert
import my.quarinor.androidapp.data.model.RelatedQuestionDivider
import my.quarinor.androidapp.data.model.RelatedQuestionItem
import my.quarinor.androidapp.data.model.ReportRequest
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.VoteAnswerRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.AnswerViewModel
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel
import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel
import my.quarinor.androidapp.ui.feed.TopicItemViewModel
import my.quarinor.androidapp.ui.picker.ShareDialog
import my.quarinor.androidapp.util.extensions.copyToClipboard
import my.quarinor.androidapp.util.extensions.getClipboardText
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.loadColor
import my.quarinor.androidapp.util.extensions.loadImage
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.shareToApp
import timber.log.Timber

/**
 * A question with its answers, their comments and replies, related questions, recommended experts
 * and topics. The question comes as an extra, or is loaded by its id (an extra, or the last path
 * segment of a deep link).
 */
class QuestionDetailActivity : BaseActivity() {

	companion object {
		/**
		 * Read lazily from the application, so the start helpers and onCreate serialize and parse
		 * the question with the same Gson instance.
		 */
		private val gson: Gson by lazy { QuarinorApplication.instance.gson }

		/**
		 * Page length for answers, comments, replies, related questions and experts; a page that
		 * comes back with at least this many rows is taken to mean more may follow.
		 */
		private const val PAGE_SIZE = 10

		/**
		 * Passes the whole question as JSON so the screen can show it without a fetch, and
		 * onCreate takes postId from it. A null context starts nothing.
		 */
		fun start(context: Context?, question: Question?, source: String = AnalyticsTracker.questionDetailSource) {
			context?.startActivity(Intent(context, QuestionDetailActivity::class.java)
					.putExtra("question_key", gson.toJson(question))
					.putExtra("source_key", source))
		}

		/**
		 * Passes only the id, so onCreate finds no question and showQuestion runs after
		 * loadQuestion fetches it.
		 */
		fun start(context: Context?, postId: Int, source: String) {
			context?.startActivity(Intent(context, QuestionDetailActivity::class.java)
					.putExtra("post_id_key", postId)
					.putExtra("source_key", source))
		}

		fun launchFromSearch(context: Context?, postId: Int, source: String) = start(context, postId, source)

		/**
		 * Question-based start that always reports the home source.
		 */
		fun launch(context: Context?, question: Question?) = start(context, question, AnalyticsTracker.homeSource)
	}

	/**
	 * Set in onCreate before any view is touched; every other method relies on it being
	 * initialized.
	 */
	private lateinit var binding: QuestionDetailBinding

	/**
	 * Null until the question is passed in or fetched; showQuestion replaces it, and handlers that
	 * read it afterwards see the loaded question.
	 */
	private var question: Question? = null
	/**
	 * Id sent with every request on this screen; showQuestion keeps the current value when the
	 * loaded question has no postId.
	 */
	private var postId = 0
	/**
	 * Analytics source reported with the content view; a deep link overrides any passed source.
	 */
	private var source = AnalyticsTracker.questionDetailSource

	/**
	 * Mirrors the question follow button and is read at tap time to choose follow or unfollow.
	 */
	private var questionFollowing = false
	/**
	 * Poster follow state and count, changed at once on a tap and redrawn only through
	 * updatePosterFollow.
	 */
	private var posterFollowing = false
	private var posterFollowers = 0

	/**
	 * Together these gate loadAnswers: one answer request at a time, and none after a short or
	 * empty page.
	 */
	private var loadingAnswers = false
	private var moreAnswers = true

	/**
	 * Each holder owns an observable list and its item binding; the layout binding receives them
	 * in onCreate.
	 */
	private val answers = AnswerListAdapter()
	private val experts = RecommendedExpertListAdapter()
	private val related = RelatedQuestionListAdapter()
	private val topics = TopicListAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail)
		// The four list holders are handed to the layout binding through these setters before any
		// list gets rows.
		binding.setProfileHandler(answers)
		binding.setVoteHandler(experts)
		binding.setFollowHandler(related)
		binding.setShareHandler(topics)

		// A missing extra gives null here, and the screen then loads by id.
		question = gson.fromJson(intent.getStringExtra("question_key"), Question::class.java)
		val deepLinkId = intent.data?.lastPathSegment?.toIntOrNull()
		// The question's own postId wins. Without one, a deep link whose last segment is "123"
		// gives 123, while a non-numeric segment falls through to the post_id_key extra and then
		// to 0.
		postId = question?.postId ?: deepLinkId ?: intent.getIntExtra("post_id_key", 0)
		// Any intent data marks the launch as a deep link, whatever source_key holds.
		source = if (intent.data != null) AnalyticsTracker.deepLinkSource
		else intent.getStringExtra("source_key") ?: AnalyticsTracker.questionDetailSource

		// Views and listeners are set up before the question is shown, so the loads started by
		// showQuestion find their sections hidden and can reveal them.
		setupViews()
		// With a parsed question nothing is fetched for the header; otherwise loadQuestion fetches
		// it by postId.
		question?.let { showQuestion(it) } ?: loadQuestion()
	}

	private fun setupViews() {
		// Related, expert and topic sections stay hidden until their loads add rows.
		lyt_related.setGone(true)
		lyt_recommended_expert.setGone(true)
		lyt_topic.setGone(true)
		// binding.toolbar is the view_empty_answer include, shown while there is no answer.
		binding.toolbar.root.setGone(true)

		btn_answer.setOnClickListener { answerQuestion() }
		binding.toolbar.actionButton.setOnClickListener { answerQuestion() }
		lyt_follow_question.setOnClickListener { runLoggedIn { toggleQuestionFollow() } }
		lyt_request_answer.setOnClickListener { runLoggedIn { RequestAnswerActivity.start(this, question) } }
		btn_share.setOnClickListener { shareQuestion() }
		btn_more.setOnClickListener { showReportMenu(it, postId, ReportRequest.REF_TYPE_POST) }
		// Only a question known to be non-anonymous opens the poster's profile; before the
		// question is loaded the comparison with false fails and the tap does nothing.
		lyt_question_poster.setOnClickListener {
			if (question?.isAnonymous == false) runLoggedIn { OtherProfileActivity.start(this, question?.postedUser?.userId) }
		}
		lyt_follow.setOnClickListener { runLoggedIn { togglePosterFollow() } }

		// Only clipboard text that passes isValidEmail is pasted; an empty clipboard or any other
		// text shows an error instead.
		btn_paste.setOnClickListener {
			val text = getClipboardText()
			if (text != null && text.isValidEmail()) et_invited_email.setText(text)
			else showErrorAlert(R.string.error_invalid_paste_email)
		}
		btn_invite.setOnClickListener { runLoggedIn { inviteFriend(et_invited_email.text.toString()) } }

		// The next page of answers loads once the end of the answer list scrolls into view.
		nested_scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
			if (scrollY + view.height >= (binding.answerList.parent as View).bottom) loadAnswers()
		})
	}

	/**
	 * Runs [action] now when logged in. Otherwise the login screen opens and runs it after login.
	 */
	private fun runLoggedIn(action: () -> Unit) {
		// The action is stored before the check, so it is kept whichever branch runs.
		loginHandler.callback = action
		if (userUtil.isLoggedIn()) action() else LoginEmailActivity.start(this)
	}

	// region QUESTION

	private fun loadQuestion() {
		// The post id fills two parameters, with date_desc as the sort value; the response passes
		// through FirstQuestionMapper before showQuestion gets it.
		quarinorApi.getQuestionsById(userUtil.getJwt(), postId, postId, "date_desc",
				userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
				.map(FirstQuestionMapper)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					// A retry from the error view hides that view and shows the spinner before the
					// request goes out.
					binding.emptyView.root.setGone(true)
					progress_bar.setGone(false)
				}
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ showQuestion(it!!) }, {
					// On failure the spinner goes away and showError chooses between the
					// empty-state and retry layouts.
					Timber.e(it)
					progress_bar.setGone(true)
					showError(it)
				})
	}

	/**
	 * A "No record" response shows an empty-state message without a retry button. Any other error
	 * shows a title and a retry button.
	 */
	private fun showError(error: Throwable) {
		val empty = binding.emptyView
		if (error.getUserMessage().contains("No record")) {
			empty.titleText.setGone(true)
			empty.messageText.setText(R.string.error_no_result_found)
			empty.actionButton.setGone(true)
		} else {
			// Network errors get fixed texts; other errors show the server's message.
			if (error.isNetworkError()) {
				empty.titleText.setText(R.string.error_internet_connection_title)
				empty.messageText.setText(R.string.error_internet_connection_message)
			} else {
				empty.titleText.setText(R.string.error_title)
				empty.messageText.text = error.getUserMessage()
			}
			empty.actionButton.setText(R.string.error_retry)
			// Retry reruns loadQuestion, whose subscribe hook hides this view again.
			empty.actionButton.setOnClickListener { loadQuestion() }
			empty.titleText.setGone(false)
			empty.actionButton.setGone(false)
		}
		// In both cases the page content is hidden so only the empty view shows.
		coordinator_layout.setGone(true)
		empty.root.setGone(false)
	}

	private fun showQuestion(q: Question) {
		// Storing the question first lets later handlers such as share, answer and follow use it.
		question = q
		postId = q.postId ?: postId
		progress_bar.setGone(true)
		coordinator_layout.setGone(false)
		// The content view is logged each time a question is shown, with an empty title when it
		// has none.
		AnalyticsTracker.logContentView(postId, q.title ?: "", AnalyticsTracker.questionSource, source)

		tv_title.text = q.title
		tv_description.text = q.description
		// Description and cover image collapse when absent instead of leaving blank space.
		tv_description.setGone(q.description.isNullOrEmpty())
		iv_question_image.setGone(q.coverPhoto.isNullOrEmpty())
		iv_question_image.loadImage(q.coverPhoto, R.drawable.ic_question_image_placeholder)
		tag_container.setTags(q.tags?.filterNotNull() ?: listOf())
		tv_total_answers.text = getString(R.string.total_answers_format, q.answerCount ?: 0)
		// Seeds questionFollowing from the server flag so the first tap chooses the right action.
		updateQuestionFollow(q.isQuestionFollowingYes)

		val poster = q.postedUser
		iv_profile_picture.loadImage(poster?.userPicture, R.drawable.ic_avatar_default)
		// The star shows for an expert or pro poster; the expert icon is picked only for an
		// expert, the pro icon otherwise.
		iv_star.setGone(poster?.isExpertOrPro() != true)
		iv_star.setImageResource(if (poster?.isExpert() == true) R.drawable.ic_star_expert_small else R.drawable.ic_star_pro_small)
		tv_name.text = poster?.userName
		tv_summary.text = poster?.userSummary
		tv_posting_time.text = getString(R.string.asked_at_format, q.createdAtHuman ?: "")
		// Neither an anonymous poster nor oneself can be followed.
		lyt_follow.setGone(q.isAnonymous || poster?.userId == userUtil.getUser().user?.id?.toString())
		// These seed the optimistic state that togglePosterFollow changes.
		posterFollowing = q.isUserFollowingYes
		posterFollowers = poster?.followCount ?: 0
		updatePosterFollow()

		// All four loads run independently; loadAnswers also serves later pages through its guard
		// flags.
		loadAnswers()
		loadRelated()
		loadExperts()
		loadTopics()
	}

	private fun answerQuestion() {
		runLoggedIn {
			// The source logged here is always questionDetailSource, not the screen's source
			// field.
			AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.answerQuestion, AnalyticsTracker.questionDetailSource)
			AnswerActivity.start(this, question)
		}
	}

	private fun toggleQuestionFollow() {
		// The state is captured before the request, so the callback reports and flips from the
		// value at tap time; the button changes only after the server accepts.
		val following = questionFollowing
		quarinorApi.followQuestion(userUtil.getJwt(), FollowQuestionRequest(postId, if (following) "unfollow" else "follow", userUtil.getCookieId()))
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({
					showErrorAlert(if (following) R.string.success_unfollow_question else R.string.success_follow_question)
					updateQuestionFollow(!following)
				}, {
					Timber.e(it)
					showErrorAlert(it.getUserMessage())
				})
	}

	/**
	 * The only place that writes questionFollowing, so the flag and the icon, label and color
	 * change together.
	 */
	private fun updateQuestionFollow(following: Boolean) {
		questionFollowing = following
		iv_follow_question.setImageResource(if (following) R.drawable.ic_follow_question_active else R.drawable.ic_follow_question)
		tv_follow_question.setText(if (following) R.string.followed else R.string.follow)
		tv_follow_question.setTextColor(loadColor(if (following) R.color.purple else R.color.grey_4f))
	}

	/**
	 * The poster's follow state and count change at once; the request's result is not awaited.
	 */
	private fun togglePosterFollow() {
		// The request is built from the old state before the flip. Example: not following with 5
		// followers sends "follow", then shows Followed and 6.
		val request = FollowUserRequest(question?.postedUser?.userId, if (posterFollowing) "unfollow" else "follow", userUtil.getCookieId())
		posterFollowing = !posterFollowing
		posterFollowers += if (posterFollowing) 1 else -1
		updatePosterFollow()
		quarinorApi.followUser(userUtil.getJwt(), request)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(NoOpResponseConsumer, ThrowableLogger1)
	}

	private fun updatePosterFollow() {
		tv_follow.setText(if (posterFollowing) R.string.followed else R.string.follow)
		tv_follower_count.text = posterFollowers.toString()
	}

	/**
	 * ShareDialog gives the target and whether only the link is wanted; the share is also
	 * recorded with the server.
	 */
	private fun shareQuestion() {
		// Nothing is shared before the question is known.
		val q = question ?: return
		ShareDialog(this)
				.showForResult()
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe { (type, isLink) ->
					AnalyticsTracker.logShare(postId, q.title ?: "", AnalyticsTracker.questionSource, AnalyticsTracker.questionDetailSource)
					// Recording the share is a separate request with no main-thread hop; its
					// result goes only to ResponseLogConsumer and ThrowableLogger5.
					quarinorApi.shareQuestion(userUtil.getJwt(), postId, q.getShareType(type), userUtil.getCookieId())
							.compose(bindUntilEvent(ActivityEvent.DESTROY))
							.subscribe(ResponseLogConsumer, ThrowableLogger5)
					// A link choice copies the share URL; otherwise the content and alternate URL
					// go to the chosen app.
					if (isLink) copyToClipboard(q.getShareUrl(type))
					else shareToApp(type, q.getShareContent(type), q.getAlternateShareUrl(type), R.string.share_question)
				}
	}

	/**
	 * MenuPopupHelper and setForceShowIcon belong to the restricted support menu API, hence the
	 * lint suppression.
	 */
	@SuppressLint("RestrictedApi")
	private fun showReportMenu(anchor: View, refId: Int?, refType: String) {
		PopupMenu(this, anchor).apply {
			menuInflater.inflate(R.menu.question_detail_menu, menu)
			// Every item in the menu leads to the same report screen for refId and refType.
			setOnMenuItemClickListener {
				ReportAbuseActivity.start(this@QuestionDetailActivity, refId, refType)
				true
			}
			// MenuPopupHelper shows the menu icons.
			val popupHelper = MenuPopupHelper(this@QuestionDetailActivity, menu as MenuBuilder, anchor)
			popupHelper.setForceShowIcon(true)
			// The helper shows the menu, so PopupMenu.show is not called.
			popupHelper.show()
		}
	}

	private fun inviteFriend(email: String) {
		// The JWT goes both as the auth argument and inside the request body with the cookie id.
		quarinorApi.inviteFriend(userUtil.getJwt(), InviteFriendRequest(userUtil.getJwt(), userUtil.getCookieId(), email))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { showProgress() }
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({
					hideProgress()
					showErrorAlert(R.string.success_invite)
					// The field is cleared only after success, so a failed invite keeps the
					// address for another try.
					et_invited_email.setText("")
				}, {
					Timber.e(it)
					hideProgress()
					// Any error that is not a network error is reported as an already-invited address.
					showErrorAlert(if (it.isNetworkError()) R.string.error_internet_connection_message else R.string.error_email_invited)
				})
	}

	// endregion

	// region ANSWERS, COMMENTS, REPLIES

	private fun answerItems() = answers.items.mapNotNull { it.getAnswerItem() }

	/**
	 * Loads the next page of answers, counting from the answers already shown. "No record" means
	 * there are no more.
	 */
	private fun loadAnswers() {
		// A scroll event during a request, or after the last page, returns at once.
		if (loadingAnswers || !moreAnswers) return
		loadingAnswers = true
		// The offset counts only rows passing HasAnswerFilter, so comments, replies and dividers
		// between answers do not shift it. Example: 10 answers shown gives offset 10.
		val shown = answerItems().filter(HasAnswerFilter)
		// A "No record" error becomes an empty page and any other error is rethrown to
		// ThrowableLogger9. When HasAnswersPredicate lets nothing through, the completion callback
		// sets moreAnswers to false.
		quarinorApi.getAnswersForPost(userUtil.getJwt(), postId, shown.size, PAGE_SIZE, userUtil.getCookieId())
				.onErrorReturn { if (it.getUserMessage().contains("No record")) BaseResponse.emptyAnswerList else throw it }
				.filter(HasAnswersPredicate)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { progress_bar_question.setGone(false) }
				.doFinally {
					// doFinally resets the guard after success, error or completion alike, and the
					// empty-answer view shows only while the list has no rows.
					loadingAnswers = false
					progress_bar_question.setGone(true)
					binding.toolbar.root.setGone(answers.items.isNotEmpty())
				}
				.compose(bindUntilEvent<BaseResponse<List<Answer>>>(ActivityEvent.DESTROY))
				.subscribe({ response ->
					val page = response.data.orEmpty()
					// A short page ends paging. Example: offset 10 with 4 answers back sets
					// moreAnswers to false; 10 back keeps it true.
					moreAnswers = page.size >= PAGE_SIZE
					// Items equal to rows already shown are skipped, so an overlapping page adds
					// no second copy.
					page.map { AnswerItem(it) }
							.filter { it !in shown }
							.forEach { answers.items.add(AnswerViewModel(userUtil.getUser(), it, false).setHighlighted(true)) }
				}, ThrowableLogger9, { moreAnswers = false })
	}

	/**
	 * What belongs under [parent]: under an answer everything up to the next answer, under a
	 * comment its replies and their divider.
	 */
	private fun childrenOf(parent: AnswerItem): (AnswerItem) -> Boolean {
		// Under an answer every non-answer row counts, replies and dividers included, up to the
		// next answer.
		if (parent.isAnswer) return { !it.isAnswer }
		// A comment with no id is treated as id 0.
		val commentId = parent.comment?.commentId ?: 0
		val isReply = ReplyToParentFilter(commentId)
		// Reply rows match through ReplyToParentFilter; a reply divider matches by its parentId.
		return { isReply(it) || it.answerDivider?.isReply == true && it.parentId == commentId }
	}

	private fun endOfChildren(parent: AnswerViewModel): Int {
		// Requires a parent with an AnswerItem. Example: parent at index 3, comments at 4 and 5,
		// an answer at 6: the walk stops and returns 6, the insertion point after its children.
		val isChild = childrenOf(parent.getAnswerItem()!!)
		var index = answers.items.indexOf(parent) + 1
		while (index < answers.items.size && answers.items[index].getAnswerItem()?.let(isChild) == true) index++
		return index
	}

	/**
	 * Loads the next page of an answer's comments or a comment's replies, counting from those
	 * already shown.
	 */
	private fun loadChildren(parent: AnswerViewModel) {
		// Rows without an item, or without an answer or comment id, load nothing.
		val item = parent.getAnswerItem() ?: return
		val parentId = (if (item.isAnswer) item.answer?.answerId else item.comment?.commentId) ?: return
		val rows = answerItems()
		val request = if (item.isAnswer) {
			// The offset is the count of this answer's comments already in the list; rows of the
			// new page whose commentId is already shown are dropped.
			val shown = rows.filter(CommentOfParentFilter(parentId)).mapNotNull(CommentExtractor)
			quarinorApi.getCommentsForAnswer(userUtil.getJwt(), parentId, shown.size, PAGE_SIZE, userUtil.getCookieId())
					.map { response -> response.data.orEmpty().filter { c -> shown.none { it.commentId == c.commentId } }.map { AnswerItem(it, parentId) } }
		} else {
			// Replies are counted and filtered the same way, and their ids are compared through
			// commentId too.
			val shown = rows.filter(ReplyToParentFilter(parentId)).mapNotNull(ReplyExtractor)
			quarinorApi.getRepliesForComment(userUtil.getJwt(), parentId, shown.size, PAGE_SIZE, userUtil.getCookieId())
					.map { response -> response.data.orEmpty().filter { r -> shown.none { it.commentId == r.commentId } }.map { AnswerItem(it, parentId) } }
		}
		// Both branches yield AnswerItems tagged with parentId, which childrenOf and parentOf
		// later match on.
		request.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent<List<AnswerItem>>(ActivityEvent.DESTROY))
				.subscribe({ insertChildren(parent, parentId, it) }, ThrowableLogger9)
	}

	/**
	 * Puts [children] after the rows [parent] already has, in place of its "see more" divider, and
	 * adds a new divider when a full page came back.
	 */
	private fun insertChildren(parent: AnswerViewModel, parentId: Int, children: List<AnswerItem>) {
		// A divider under an answer loads comments; under a comment it loads replies.
		val dividerType = if (parent.getAnswerItem()?.isAnswer == true) AnswerDivider.TYPE_COMMENT else AnswerDivider.TYPE_REPLY
		var index = endOfChildren(parent)
		val last = answers.items.getOrNull(index - 1)?.getAnswerItem()
		// Example: answer at 0, comments 1 to 10, its divider at 11, next answer at 12: the end is
		// 12, row 11 is the matching divider, so it is removed and the new rows go in at 11.
		if (last?.answerDivider?.type == dividerType && last.parentId == parentId) answers.items.removeAt(--index)

		val rows = children.map { AnswerViewModel(userUtil.getUser(), it, false) }.toMutableList()
		// A full page means more may exist, so a fresh divider closes the inserted rows; a short
		// page leaves none.
		if (children.size >= PAGE_SIZE) {
			val divider = AnswerItem(AnswerDivider(dividerType, parent.getCommentsLabel(this)), parentId)
			rows.add(AnswerViewModel(userUtil.getUser(), divider, false))
		}
		answers.items.addAll(index, rows)
		parent.setShowReplies(false)
	}

	/**
	 * The row whose comments or replies a "see more" divider loads.
	 */
	private fun parentOf(divider: AnswerItem) = answers.items.firstOrNull {
		val item = it.getAnswerItem()
		// A comment divider points at an answer by answerId, any other divider at a comment by
		// commentId; the first match wins.
		if (divider.answerDivider?.isComment == true) item?.answer?.answerId == divider.parentId
		else item?.comment?.commentId == divider.parentId
	}

	/**
	 * Posts the row's text as a comment on an answer, or as a reply to a comment (a reply row
	 * answers its comment), anonymously when the row's switch is on, then reloads that thread.
	 */
	private fun postComment(viewModel: AnswerViewModel, item: AnswerItem) {
		// The switch toggled by onEditClick is stored as the collapsed state and read here as the
		// anonymous flag.
		val anonymous = viewModel.isCollapsed()
		val text = viewModel.getText()?.trim()
		// Blank or whitespace-only text and divider rows send nothing.
		if (text.isNullOrEmpty() || item.isDivider) return
		// A reply row's thread belongs to its comment, found by the reply's parentId; other rows
		// reload their own children.
		val parent = if (item.isReply) answers.items.firstOrNull { it.getAnswerItem()?.comment?.commentId == item.parentId } else viewModel
		val request = if (item.isAnswer) {
			quarinorApi.addComment(userUtil.getJwt(), AddCommentRequest(item.answer?.answerId, text, anonymous, userUtil.getCookieId()))
		} else {
			// Comment and reply rows both post a reply; a row without a comment uses its parentId.
			quarinorApi.addReply(userUtil.getJwt(), AddReplyRequest(item.comment?.commentId ?: item.parentId, text, anonymous, userUtil.getCookieId()))
		}
		request.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { showProgress() }
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({
					hideProgress()
					viewModel.setText("")
					viewModel.setSelected(false)
					// The parent's children are all removed and reloaded. Example: a comment with
					// 3 replies at rows 5 to 7 loses them, and loadChildren then counts none shown
					// and asks from offset 0, so the new reply arrives with the rest. With no
					// parent row found the list stays as it is.
					parent?.let {
						val from = answers.items.indexOf(it) + 1
						repeat(endOfChildren(it) - from) { answers.items.removeAt(from) }
						loadChildren(it)
					}
				}, {
					Timber.e(it)
					hideProgress()
					showErrorAlert(if (it.isNetworkError()) getString(R.string.error_internet_connection_message) else it.getUserMessage())
				})
	}

	private fun voteAnswer(viewModel: AnswerViewModel, item: AnswerItem, vote: String) {
		runLoggedIn {
			// Only answer ids are voted on; VoteResultHandler gets the vote and the row.
			quarinorApi.voteAnswer(userUtil.getJwt(), VoteAnswerRequest(item.answer?.answerId, vote, userUtil.getCookieId()))
					.observeOn(AndroidSchedulers.mainThread())
					.compose(bindUntilEvent(ActivityEvent.DESTROY))
					.subscribe(VoteResultHandler(vote, viewModel), ThrowableLogger2)
		}
	}

	private fun openProfile(item: AnswerItem) {
		// Anonymous rows open no profile.
		if (!item.isAnonymous) runLoggedIn { OtherProfileActivity.start(this, item.postedUser?.userId) }
	}

	/**
	 * What a report of the row is about: the answer, or the comment (a reply is reported as one).
	 */
	private fun reportOf(item: AnswerItem) =
			if (item.isAnswer) Pair(item.answer?.answerId, ReportRequest.REF_TYPE_ANSWER)
			else Pair(item.comment?.commentId ?: item.reply?.commentId, ReportRequest.REF_TYPE_COMMENT)

	private fun report(item: AnswerItem) = reportOf(item).let { (refId, refType) -> ReportAbuseActivity.start(this, refId, refType) }

	/**
	 * Answers, with their comments, replies and "see more" dividers under them.
	 */
	inner class AnswerListAdapter {
		/**
		 * Each answer is followed by its comments, their replies and any dividers, an order that
		 * endOfChildren, insertChildren and postComment depend on.
		 */
		val items: ObservableList<AnswerViewModel> = ObservableArrayList()

		private val listener = object : AnswerViewModel.AnswerActionListener {
			// The comment box was tapped.
			override fun onItemViewClick(view: View, viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) =
					runLoggedIn(ClearCommentAction(viewModel, view))

			override fun onItemViewLongClick(view: View, viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) =
					reportOf(answerItem).let { (refId, refType) -> showReportMenu(view, refId, refType) }

			// A "see more" divider reports its taps here.
			override fun onUpvote(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) {
				// A divider's tap loads its parent's next page; an upvote on a comment or reply
				// row does nothing.
				if (answerItem.isDivider) parentOf(answerItem)?.let { loadChildren(it) }
				else if (answerItem.isAnswer) voteAnswer(viewModel, answerItem, "Upvote")
			}

			override fun onDownvote(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) {
				if (answerItem.isAnswer) voteAnswer(viewModel, answerItem, "Downvote")
			}

			// On an answer this loads its comments; on a comment, its replies.
			override fun onCommentsClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = loadChildren(viewModel)

			// Sending needs an account; postComment then checks the text.
			override fun onReplyClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) =
					runLoggedIn { postComment(viewModel, answerItem) }

			// Sharing from any row shares the question itself.
			override fun onShareClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = shareQuestion()

			override fun onFollowClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = runLoggedIn {
				// Follows or unfollows according to the row's current state; ToggleEnabledConsumer
				// receives the result.
				val request = FollowUserRequest(answerItem.postedUser?.userId, if (viewModel.isUserFollowing()) "unfollow" else "follow", userUtil.getCookieId())
				quarinorApi.followUser(userUtil.getJwt(), request)
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindUntilEvent(ActivityEvent.DESTROY))
						.subscribe(ToggleEnabledConsumer(viewModel), ThrowableLogger3)
			}

			override fun onAvatarClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = openProfile(answerItem)

			override fun onUserNameClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = openProfile(answerItem)

			override fun onMoreClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = report(answerItem)

			// The row's post-anonymously switch, kept as its collapsed state.
			override fun onEditClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = viewModel.toggleCollapsed()

			// Cancels the comment being written.
			override fun onDeleteClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) {
				viewModel.setText("")
				viewModel.setSelected(false)
			}

			override fun onReportClick(viewModel: AnswerViewModel, answerItem: AnswerItem, isComment: Boolean) = report(answerItem)
		}

		val itemBinding = OnItemBind<AnswerViewModel> { itemBinding, _, item ->
			val answerItem = item.getAnswerItem()
			// Checked in the order answer, comment, reply; anything else, a row without an item
			// included, uses the divider layout.
			val layoutId = when {
				answerItem?.isAnswer == true -> R.layout.item_answer
				answerItem?.isComment == true -> R.layout.item_comment
				answerItem?.isReply == true -> R.layout.item_reply
				else -> R.layout.item_answer_divider
			}
			// Every row gets the same listener as a binding extra.
			itemBinding.set(BR.item, layoutId).bindExtra(BR.listener, listener)
		}
	}

	// endregion

	// region RELATED, EXPERTS, TOPICS

	/**
	 * Loads the next related questions, counting from those shown, and ends them with a divider
	 * that loads more when a full page came back.
	 */
	private fun loadRelated() {
		// Dividers fail HasQuestionFilter, so the offset counts questions only. Example: 10
		// questions and a divider shown gives offset 10.
		val shown = related.items.filter(HasQuestionFilter).map(QuestionPostIdExtractor)
		quarinorApi.getRelatedQuestions(userUtil.getJwt(), shown.size, PAGE_SIZE, postId,
				userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ response ->
					val questions = response.data.orEmpty().filter { it.postId !in shown }
					// Questions whose postId is already shown were skipped, so only new ones are
					// added.
					questions.forEach { related.items.add(RelatedQuestionViewModel(RelatedQuestionItem(it))) }
					if (questions.size >= PAGE_SIZE) {
						// The divider carries the last question's postId; tapping it removes the
						// divider and calls loadRelated again.
						related.items.add(RelatedQuestionViewModel(RelatedQuestionItem(divider = RelatedQuestionDivider(questions.last().postId))))
					}
					// The section shows once any row exists and stays hidden when nothing came
					// back.
					lyt_related.setGone(related.items.isEmpty())
				}, ThrowableLogger6)
	}

	inner class RelatedQuestionListAdapter {
		val items: ObservableList<RelatedQuestionViewModel> = ObservableArrayList()

		private val listener = object : RelatedQuestionViewModel.RelatedQuestionListener {
			override fun onRelatedQuestionClicked(viewModel: RelatedQuestionViewModel, item: RelatedQuestionItem) {
				if (item.question != null) {
					// A question row opens a new detail screen with the default source.
					start(this@QuestionDetailActivity, item.question)
				} else {
					// The divider is removed before loading, so the next page takes its place
					// instead of following it.
					items.remove(viewModel)
					loadRelated()
				}
			}
		}

		val itemBinding = OnItemBind<RelatedQuestionViewModel> { itemBinding, _, item ->
			val layoutId = if (item.item.question != null) R.layout.item_related_question else R.layout.item_related_question_divider
			itemBinding.set(BR.item, layoutId).bindExtra(BR.listener, listener)
		}
	}

	private fun loadExperts() {
		// Experts are fetched once from offset 0, with no further paging.
		quarinorApi.getRecommendedExperts(userUtil.getJwt(), 0, PAGE_SIZE, userUtil.getLocationType(), userUtil.getCookieId(), postId)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ response ->
					response.data?.forEach { experts.items.add(RecommendedExpertViewModel(it)) }
					lyt_recommended_expert.setGone(experts.items.isEmpty())
				}, ThrowableLogger7)
	}

	inner class RecommendedExpertListAdapter {
		val items: ObservableList<RecommendedExpertViewModel> = ObservableArrayList()

		val itemBinding: ItemBinding<RecommendedExpertViewModel> = ItemBinding.of<RecommendedExpertViewModel>(BR.item, R.layout.item_recommended_expert)
				.bindExtra(BR.listener, object : RecommendedExpertViewModel.RecommendedExpertListener {
					override fun onExpertFollowClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert) = runLoggedIn {
						// Follow or unfollow follows the expert's current state on the row;
						// ToggleStateConsumer receives the result.
						val request = FollowUserRequest(expert.id, if (viewModel.userFollowing) "unfollow" else "follow", userUtil.getCookieId())
						quarinorApi.followUser(userUtil.getJwt(), request)
								.observeOn(AndroidSchedulers.mainThread())
								.compose(bindUntilEvent(ActivityEvent.DESTROY))
								.subscribe(ToggleStateConsumer(viewModel), ThrowableLogger4)
					}

					// Opening an expert's profile also goes through login.
					override fun onExpertClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert) =
							runLoggedIn(OpenExpertProfileAction(context, expert))
				})
	}

	/**
	 * The topics strip, as on the home feed, with the question's own topic first.
	 */
	private fun loadTopics() {
		// A categoryId that is not a number gives null.
		val categoryId = question?.categoryId?.toIntOrNull()
		// Sorting descending on the Boolean match puts the question's own topic first, and the
		// stable sort keeps the other topics in server order.
		quarinorApi.getFollowedTopics(userUtil.getJwt(), userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ response ->
					response.data.orEmpty()
							.sortedByDescending { it.categoryId == categoryId }
							.forEach { topics.items.add(TopicItemViewModel(it)) }
					lyt_topic.setGone(topics.items.isEmpty())
				}, ThrowableLogger8)
	}

	inner class TopicListAdapter {
		val items: ObservableList<TopicItemViewModel> = ObservableArrayList()

		val itemBinding: ItemBinding<TopicItemViewModel> = ItemBinding.of<TopicItemViewModel>(BR.topicItemView, R.layout.item_topic)
				.bindExtra(BR.listener, object : TopicItemViewModel.TopicItemCallback {
					// Selecting a topic opens its tag screen with that topic.
					override fun onTopicSelected(context: Context, item: TopicItemViewModel, topic: Topic) =
							QuestionTagActivity.start(context, topic = topic)
				})
	}

	// endregion

	override fun onBackPressed() {
		// Opened from a notification the task holds only this screen, so Back leads home.
		if (isTaskRoot) MainActivity.start(this)
		// When this screen is the task root, MainActivity starts before the normal back handling
		// finishes this one.
		super.onBackPressed()
	}
}
