/*
 * Lets the user write a rich-text answer to a question passed in as JSON, format it, insert
 * uploaded images and submit it. start puts the question into the intent, and the lazy question
 * property parses it back on first use in initViews. Each editor change recomputes a plain-text
 * character count, which decides whether submit is enabled. Submitting posts the editor HTML with
 * the anonymity toggle state, then opens the question detail and finishes. Image insertion goes
 * from a picker through camera or gallery and a multipart upload, and the returned text is put
 * back into the editor; both network chains are bound to DESTROY.
 */
package my.quarinor.androidapp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_answer.*
import kotlinx.android.synthetic.main.toolbar_answer.*
import kotlinx.android.synthetic.main.view_submit.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.picker.ImagePickerDialog
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ShareEvent
import my.quarinor.androidapp.util.extensions.getClipboardText
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.loadColor
import my.quarinor.androidapp.util.extensions.openAppSettings
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.setVisible
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jsoup.Jsoup
import timber.log.Timber
import java.io.IOException

class AnswerActivity : BaseActivity() {

    companion object {
        /**
         * Taken lazily from the application, and used by both start and the question property, so
         * encoding and decoding go through the same Gson instance.
         */
        private val gson: Gson by lazy { QuarinorApplication.instance.gson }

        /**
         * Launches the user interface.
         * @param context The context we want to launch from.
         */
        fun start(context: Context?, question: Question?) {
            context?.apply {
                startActivity(Intent(this, AnswerActivity::class.java).apply {
                    // The question travels as a JSON string under "question_key", and the question
                    // property reads that same key, so both must change together.
                    putExtra("question_key", gson.toJson(question))
                })
            }
        }
    }

    /**
     * Parsed on first access, which happens in initViews after the layout is set.
     */
    private val question: Question? by lazy {
        gson.fromJson(intent.getStringExtra("question_key"), Question::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)

        initViews()
    }

    private fun initViews() {
        btn_toolbar_back.setOnClickListener { onBackPressed() }
        btn_toolbar_paste.setVisible(false)
        btn_toolbar_paste.setOnClickListener {
            // A null clipboard becomes empty text, and the clip is appended after a single space
            // to the current HTML; the count is then refreshed right away.
            val clip = getClipboardText() ?: ""
            et_answer.html = "${et_answer.html ?: ""} $clip"
            updateCharacterCount()
            btn_toolbar_paste.setVisible(false)
        }
        
        tv_toolbar_title.setText(R.string.answer)

        et_answer.setBackgroundColor(loadColor(R.color.white))
        et_answer.setPlaceholder(getString(R.string.add_answer_hint))

        et_answer.setOnTextChangeListener {
            updateCharacterCount()
        }

        // The paste button appears only when the input method is not accepting text. Returning
        // false leaves the long click unconsumed, so the editor's own long-press handling still
        // runs.
        et_answer.setOnLongClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!imm.isAcceptingText) {
                btn_toolbar_paste.setVisible(true)
            }
            return@setOnLongClickListener false
        }

        // Focus and the keyboard request happen only when the listener reports true.
        et_answer.setOnInitialLoadListener {
            if (it) {
                et_answer.focusEditor()

                // pop up keyboard
                try {
                    // A failure to show the keyboard is logged and does not stop the screen.
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInputFromWindow(et_answer.windowToken, InputMethodManager.SHOW_IMPLICIT, 0)
                } catch (e: NullPointerException) {
                    Timber.e(e)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        btn_bold.setOnClickListener {
            et_answer.setBold()
            // Each format button flips its selected state on every click rather than reading the
            // format back from the editor.
            btn_bold.isSelected = !btn_bold.isSelected
        }

        btn_italic.setOnClickListener {
            et_answer.setItalic()
            btn_italic.isSelected = !btn_italic.isSelected
        }

        btn_underlined.setOnClickListener {
            et_answer.setUnderline()
            btn_underlined.isSelected = !btn_underlined.isSelected
        }

        btn_bullet_list.setOnClickListener {
            et_answer.setBullets()
            btn_bullet_list.isSelected = !btn_bullet_list.isSelected
        }

        btn_number_list.setOnClickListener {
            et_answer.setNumbers()
            btn_number_list.isSelected = !btn_number_list.isSelected
        }

        btn_insert_image.setOnClickListener {
            uploadImage()
        }

        tv_title.text = question!!.title
        // Anonymous posting starts switched on for users who are not logged in. The icon and label
        // are flipped together, and submitAnswer reads only the icon's state.
        iv_anon_switch.isSelected = !userUtil.isLoggedIn()
        tv_post_anon.isSelected = !userUtil.isLoggedIn()
        lyt_anon_switch.setOnClickListener {
            iv_anon_switch.isSelected = !iv_anon_switch.isSelected
            tv_post_anon.isSelected = !tv_post_anon.isSelected
        }

        btn_submit.setOnClickListener { submitAnswer() }
    }

    /**
     * Jsoup parses the HTML, the body text drops all tags, and characters at or below a space are
     * trimmed. For example, "<p> Hi there </p>" gives "Hi there", a count of 8, which shows the
     * label and enables submit. "abcd" counts 4 and keeps submit disabled, because a length above
     * 4 is required. Empty text hides the label.
     */
    private fun updateCharacterCount() {
        val rawText = et_answer.html

        val parsed = Jsoup.parse(rawText)
        val cleanText = parsed.body().text()
        val trimmed = cleanText.trim { it <= ' ' }

        val textLength = trimmed.toString().length

        tv_character.text = String.format(getString(R.string.answer_count_format), textLength)
        tv_character.setGone(textLength == 0)

        btn_submit.isEnabled = textLength > 4
    }

    private fun submitAnswer() {
        // The anonymity state is sent as the string "true" or "false", and the cover photo is sent
        // empty.
        val answer = AddAnswerRequest(
                question?.postId,
                et_answer.html,
                coverPhoto = "",
                isAnonymous = iv_anon_switch.isSelected.toString(),
                cookieId = userUtil.getCookieId()
        )

        // Progress shows on subscribe, results arrive on the main thread, and the subscription
        // ends when the activity is destroyed.
        quarinorApi.addAnswer(token = userUtil.getJwt(), data = answer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    hideProgress()

                    // Analytics
                    AnalyticsTracker.logCustomEvent(AnalyticsTracker.answerSubmitted)

                    // The share event is posted before navigating. A null question falls back to
                    // post id 0.
                    EventBus.post(ShareEvent())

                    // Go to question
                    QuestionDetailActivity.launchFromSearch(this, question?.postId ?: 0, AnalyticsTracker.answerScreen)
                    finish()
                }, {
                    Timber.e(it)

                    hideProgress()

                    showError(it)
                })
    }

    /**
     * Network errors get a fixed connection message; other errors use the throwable's user
     * message.
     */
    private fun showError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            showErrorAlert(R.string.error_internet_connection_message)
        } else {
            showErrorAlert(throwable.getUserMessage())
        }
    }

    private fun uploadImage() {
        ImagePickerDialog(this)
                .showForResult()
                .filter { it != -1 }
                .flatMap {
                    if (it == 0) {
                        RxPaparazzo.single(this).usingCamera()
                    } else {
                        RxPaparazzo.single(this).usingGallery()
                    }
                }
                .doOnNext {
                    // A result code of 3 opens the app settings. Progress shows only for
                    // RESULT_OK, the only result that goes on to the upload.
                    if (it.resultCode() == 3) {
                        openAppSettings()
                    } else if (it.resultCode() == Activity.RESULT_OK) {
                        showProgress()
                    }
                }
                .filter { it.resultCode() == Activity.RESULT_OK }
                .observeOn(Schedulers.io())
                .flatMap {
                    val fileBody = RequestBody.create(MediaType.parse("image/*"), it.data().file)
                    val body = MultipartBody.Part.createFormData("file", it.data().file.name, fileBody)
                    quarinorApi.uploadAnswerImage(body)
                            .toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    hideProgress()

                    // If the body cannot be read, an error is shown and no image is inserted.
                    val imagePath = try {
                        // The response body text is used as the image source inserted into the
                        // editor.
                        it.string()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showError(e)
                        return@subscribe
                    }

                    et_answer.insertImage(imagePath, "Image")
                }, {
                    // Upload errors are only logged and progress hidden; unlike submit, no alert
                    // is shown.
                    Timber.e(it)

                    hideProgress()
                })
    }

    override fun onBackPressed() {
        // The cancellation is logged on every back action, including the toolbar back button,
        // which routes here.
        AnalyticsTracker.logCustomEvent(AnalyticsTracker.answerCancelled)
        super.onBackPressed()
    }
}
