/*
 * Builds and submits a new question. onCreate binds the layout to a SuggestionHolder, wires the
 * clicks and the title watcher, then loads the topic list. The chosen topic and the encoded photo
 * are kept in fields until submitQuestion puts them into an AddQuestionRequest, with the typed
 * text and the anonymous switch. Every subscription here ends at ActivityEvent.DESTROY. A
 * successful submit posts a ShareEvent, opens the new question when the response has an id, and
 * closes this screen.
 */
package my.quarinor.androidapp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_ask_question.*
import kotlinx.android.synthetic.main.toolbar_submit.*
import kotlinx.android.synthetic.main.view_submit.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.AskQuestionBinding2
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.QuestionSuggestion
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel
import my.quarinor.androidapp.ui.feed.TopicItemViewModel
import my.quarinor.androidapp.ui.picker.ImagePickerDialog
import my.quarinor.androidapp.ui.picker.TopicPickerDialog
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ShareEvent
import my.quarinor.androidapp.util.extensions.encodeImageToBase64
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.loadImage
import my.quarinor.androidapp.util.extensions.openAppSettings
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

/**
 * Asks a question: title (with similar questions shown while typing), topic, description, photo,
 * tags and the anonymous switch. The callers let only logged-in users in.
 */
class AskQuestionActivity : BaseActivity() {

	companion object Launcher {
		/**
		 * [title] prefills the question, e.g. with the text typed in search.
		 */
		fun start(context: Context?, title: String? = null) {
			// A null context starts nothing. The title travels under title_key, which initViews
			// reads back into the title field.
			context?.startActivity(Intent(context, AskQuestionActivity::class.java).putExtra("title_key", title))
		}
	}

	private lateinit var binding: AskQuestionBinding2

	private val suggestionHolder = SuggestionHolder()

	/**
	 * Stays empty until loadTopics succeeds, so a picker opened earlier gets an empty list.
	 */
	private var topics: List<Topic> = listOf()
	private var topic: Topic? = null

	/**
	 * The picked photo as a base64 data URI, the form addQuestion takes.
	 */
	private var photo: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_question)
		// One holder instance serves the activity's whole life, so requestSuggestions changes the
		// same list the layout was given.
		binding.setSuggestionHolder(suggestionHolder)

		initViews()
		loadTopics()
	}

	private fun initViews() {
		btn_toolbar_back.setOnClickListener { onBackPressed() }
		btn_toolbar_submit.setOnClickListener { submitQuestion() }
		btn_submit.setOnClickListener { submitQuestion() }
		lyt_anon_switch.setOnClickListener {
			// Both views are flipped, but submitQuestion reads only the image's selected state.
			iv_anon_switch.isSelected = !iv_anon_switch.isSelected
			tv_post_anon.isSelected = !tv_post_anon.isSelected
		}
		lyt_topic.setOnClickListener { pickTopic() }
		lyt_photo.setOnClickListener { pickPhoto() }
		btn_close_suggestion.setOnClickListener { lyt_suggestion.setGone(true) }

		// The prefilled text is set before the watcher subscribes. RxTextView emits the current
		// text on subscribe, so a prefilled title of 3 or more characters fetches suggestions at
		// once.
		et_question.setText(intent.getStringExtra("title_key"))
		// Similar questions are looked up from 3 characters on, as in search.
		RxTextView.textChanges(et_question)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe {
					updateSubmit()
					if (it.length >= 3) requestSuggestions(it.toString()) else lyt_suggestion.setGone(true)
				}
	}

	/**
	 * Submitting needs a title and a topic.
	 */
	private fun updateSubmit() {
		// A title of only spaces counts as empty; for example, "  " keeps both submit buttons off.
		val enabled = et_question.text.isNotBlank() && topic != null
		btn_toolbar_submit.isEnabled = enabled
		btn_submit.isEnabled = enabled
	}

	private fun requestSuggestions(query: String) {
		// Asks for 5 suggestions; a failure is only logged and leaves the current list unchanged.
		quarinorApi.getQuestionSuggestion(userUtil.getJwt(), query, 5, userUtil.getCookieId())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ response ->
					suggestionHolder.suggestions.clear()
					// The list is cleared first, so each response replaces the old suggestions. A
					// null data field leaves the list empty, which hides the panel.
					response.data?.forEach { suggestionHolder.suggestions.add(QuestionSuggestionViewModel(it, null, 0)) }
					lyt_suggestion.setGone(suggestionHolder.suggestions.isEmpty())
				}, { Timber.e(it) })
	}

	private fun loadTopics() {
		// A null data field becomes an empty list.
		quarinorApi.getTopics(userUtil.getJwt(), userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({ topics = it.data ?: listOf() }, { Timber.e(it) })
	}

	private fun pickTopic() {
		TopicPickerDialog(this)
				.setTopics(topics)
				.showForResult()
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe {
					topic = it
					// updateSubmit runs after topic is set, because the title alone cannot enable
					// submitting.
					tv_topic.text = TopicItemViewModel(it).getLocalizedName()
					updateSubmit()
				}
	}

	private fun pickPhoto() {
		ImagePickerDialog(this)
				.showForResult()
				.filter { it != -1 }
				.flatMap {
					// Values of -1 were dropped above; 0 opens the camera and any other value
					// opens the gallery.
					if (it == 0) RxPaparazzo.single(this).usingCamera()
					else RxPaparazzo.single(this).usingGallery()
				}
				// Code 3 opens app settings; only RESULT_OK carries a photo.
				.doOnNext { if (it.resultCode() == 3) openAppSettings() }
				.filter { it.resultCode() == Activity.RESULT_OK }
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({
					// Only the last photo picked is kept; picking again overwrites both photo and
					// the preview.
					photo = it.data().file.encodeImageToBase64()
					iv_photo.loadImage(it.data().file.path, R.drawable.ic_camera)
				}, { Timber.e(it) })
	}

	private fun submitQuestion() {
		// The description is read once here, so the success handler logs the description event for
		// the text that was actually sent.
		val description = et_description.text.toString()
		// The anonymous flag is sent as the string "true" or "false". The title is trimmed, but
		// the description and tags are sent as typed.
		val request = AddQuestionRequest(
				et_question.text.toString().trim(),
				photo,
				description,
				et_tags.text.toString(),
				topic?.categoryId,
				iv_anon_switch.isSelected.toString(),
				userUtil.getLocationType(),
				userUtil.getCookieId())

		quarinorApi.addQuestion(userUtil.getJwt(), request)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { showProgress() }
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe({
					// hideProgress runs on both outcomes, pairing with the showProgress done at
					// subscribe.
					hideProgress()

					AnalyticsTracker.logCustomEvent(AnalyticsTracker.questionSubmitted)
					if (description.isNotBlank()) AnalyticsTracker.logCustomEvent(AnalyticsTracker.questionDescriptionFilled)
					if (photo != null) AnalyticsTracker.logCustomEvent(AnalyticsTracker.questionPhotoAdded)

					// The feeds reload on it, as after an answer.
					EventBus.post(ShareEvent())

					// The response's id is the new question.
					it.id?.let { id -> QuestionDetailActivity.launchFromSearch(this, id, AnalyticsTracker.askQuestionScreen) }
					// finish runs whether or not an id came back.
					finish()
				}, {
					Timber.e(it)
					hideProgress()
					// Network errors get a fixed message; other errors show the text that
					// getUserMessage derives from them.
					if (it.isNetworkError()) {
						showErrorAlert(R.string.error_internet_connection_message)
					} else {
						showErrorAlert(it.getUserMessage())
					}
				})
	}

	override fun onBackPressed() {
		// The toolbar back button calls this too, so both exits log the cancel event.
		AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionCancelled, AnalyticsTracker.askQuestionScreen)
		super.onBackPressed()
	}

	/**
	 * The similar questions shown while the title is typed; a tap opens the question.
	 */
	inner class SuggestionHolder {
		/**
		 * The list is observable, so the layout bound to it can follow its adds and clears.
		 */
		val suggestions: ObservableList<QuestionSuggestionViewModel> = ObservableArrayList()

		/**
		 * Each row gets its view model as item and this listener as listener. A null suggestion
		 * opens question id 0.
		 */
		val itemBinding: ItemBinding<QuestionSuggestionViewModel> = ItemBinding.of<QuestionSuggestionViewModel>(BR.item, R.layout.item_ask_suggestion)
				.bindExtra(BR.listener, object : QuestionSuggestionViewModel.QuestionSuggestionListener {
					override fun onSuggestionClicked(viewModel: QuestionSuggestionViewModel, suggestion: QuestionSuggestion?, searchQuery: String?, kind: Int) {
						QuestionDetailActivity.launchFromSearch(this@AskQuestionActivity, suggestion?.id ?: 0, AnalyticsTracker.askQuestionScreen)
					}
				})
	}
}
