/*
 * Tests asking a question and the question page's actions, each started from the main screen under
 * Robolectric. A stub server is started before each test, with onboarding marked done and the
 * location set. Most tests seed data through answeredQuestion, so Aisha's two questions get ids 1
 * and 2 and Chen's answer sits on the first. Private helpers find views by predicate or id name,
 * tap the nearest clickable view around a text, type into fields and drain the main looper.
 * takePhoto answers a camera request with a bitmap. Server state is then read back through the API
 * to confirm what the screens sent.
 */
package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport.signIn
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.AppTestSupport.waitUntilSettled
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.ItemQuestionTextBaseBinding
import my.quarinor.androidapp.binding.LayoutBindingBase
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Asking, the question page, answers, comments and what hangs on them,
 * each from the main screen a returning, signed-in user sees.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionJobsTest {
	private lateinit var server: ReplacementServer

	@Before
	fun start() {
		server = startServer()
		// A returning user in Malaysia: onboarding done, the location the splash screen set.
		app.userUtil.setOnboardingFinished(true)
		app.userUtil.setLocation("ms")
	}

	@After
	fun stop() = server.stop()


	/**
	 * Depth-first, parent before children: returns the first view, the root included, that passes
	 * test, or null when none does.
	 */
	private fun find(root: View, test: (View) -> Boolean): View? {
		if (test(root)) return root
		if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
		return null
	}

	/** Taps the view showing [text] (or the nearest clickable view holding it). */
	private fun tapText(root: View, text: String) {
		// The first !! fails at once when no TextView shows exactly this text. The loop then
		// climbs the parents to the first clickable view, and the second !! fails if there is
		// none.
		var view: View? = find(root) { it is TextView && it.text.toString() == text }!!
		while (view != null && !view.isClickable) view = view.parent as? View
		view!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	/**
	 * Looks the id up by name at run time. An unknown name gives id 0, findViewById then returns
	 * null, and the !! fails the test.
	 */
	private fun <T : View> view(activity: Activity, idName: String): T =
			activity.findViewById<T>(activity.resources.getIdentifier(idName, "id", activity.packageName))!!

	private fun type(activity: Activity, idName: String, text: String) {
		view<TextView>(activity, idName).text = text
		shadowOf(Looper.getMainLooper()).idle()
	}

	private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

	/** Answers the camera the app started with a small picture. */
	private fun takePhoto(activity: Activity) {
		// Takes the camera request off the activity's queue, then answers it with an 8 by 8 bitmap
		// in the "data" extra.
		val camera = shadowOf(activity).nextStartedActivityForResult.intent
		val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", picture))
		// The camera is the host's: it leaves the queue of activities to launch.
		shadowOf(app).nextStartedActivity
	}

	private val laptop = "Which laptop is best for a computer science student?"
	private val keyboard = "Is a mechanical keyboard worth it for programming?"
	private val chenAnswer = "A light laptop with 16 GB of memory will last through the degree."

	/** Aisha asks two questions on technology; Chen answers the first. Returns Chen's token. */
	private fun answeredQuestion(): String {
		// Order matters: the laptop question is created first, so it is post 1 and the keyboard
		// question is post 2, the ids answer() and question() use below.
		member("Aisha Rahman", "aisha@example.com", laptop, keyboard)
		val chen = member("Chen Wei", "chen@example.com")
		answer(chen, 1, chenAnswer)
		return chen
	}

	private fun answer(token: String, postId: Int, text: String) =
			app.quarinorApi.addAnswer(token, AddAnswerRequest(postId, "<p>$text</p>", null, "false", "c")).blockingGet()

	private fun question(token: String, id: Int) =
			app.quarinorApi.getQuestionsById(token, id, id, "date_desc", 1, "ms", "c").blockingGet().data!!.first()

	/** From the main screen's trending feed to the question's page. */
	private fun openFromFeed(title: String): QuestionDetailActivity {
		val main = launch(MainActivity::class.java)
		waitUntil { shows(main, title) }
		tapText(main.window.decorView, title)
		return launchNext() as QuestionDetailActivity
	}

	/** The list row (a RecyclerView's child) that shows [text]. */
	private fun row(root: View, text: String): View =
			find(root) { it.parent is RecyclerView && find(it) { v -> v is TextView && v.text.contains(text) } != null }!!

	private fun row(activity: Activity, text: String) = row(activity.window.decorView, text)

	/**
	 * Answer rows are built with data binding; the binding gives typed access to the row's fields,
	 * and !! fails if the row has no binding.
	 */
	private fun answerRow(activity: Activity, text: String) = DataBindingUtil.getBinding<LayoutBindingBase>(row(activity, text))!!

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	/** A posted comment or reply: a row's own text, not the text still typed in a comment field. */
	private fun showsPosted(page: Activity, text: String) =
			find(page.window.decorView) { it is TextView && it !is android.widget.EditText && it.text.contains(text) } != null

	@Test
	fun askQuestion() {
		member("Aisha Rahman", "aisha@example.com", "Where can I find good nasi lemak in Penang?")
		signIn("Ben Tan", "ben@example.com")
		val main = launch(MainActivity::class.java)
		click(main, "btn_toolbar_ask")
		val ask = launchNext() as AskQuestionActivity

		// Similar questions while typing.
		type(ask, "et_question", "Where can I find good nasi lemak")
		// The part of the question typed so far is enough for Aisha's matching question to be
		// suggested.
		waitUntil { shows(ask, "Where can I find good nasi lemak in Penang?") }
		click(ask, "btn_close_suggestion")
		type(ask, "et_question", "Where can I find good nasi lemak in Kuala Lumpur?")
		// No topic yet: submitting stays off.
		assertFalse(view<View>(ask, "btn_submit").isEnabled)

		// The topics come from the server: the picker lists them once they are in.
		waitUntil {
			// Each try opens the topic dialog and looks for the topic. If it is not listed yet,
			// the dialog is dismissed so the next try opens a fresh one with whatever has loaded.
			click(ask, "lyt_topic")
			(find(latestDialog().window!!.decorView) { it is TextView && it.text == "Makanan dan Masakan" } != null)
					.also { if (!it) latestDialog().dismiss() }
		}
		tapText(latestDialog().window!!.decorView, "Makanan dan Masakan")
		latestDialog().findViewById<View>(R.id.btn_save)!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
		// Choosing a topic is what enables Submit.
		assertTrue(view<View>(ask, "btn_submit").isEnabled)

		type(ask, "et_description", "Open in the evening, near the city centre.")
		type(ask, "et_tags", "food")
		click(ask, "lyt_photo")
		latestDialog().findViewById<View>(R.id.btn_camera)!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
		takePhoto(ask)
		// Glide keeps its request on the view once the photo is shown.
		waitUntil { view<View>(ask, "iv_photo").tag != null }
		// Turns on anonymous posting, which is checked as isAnonymous on the server below.
		click(ask, "lyt_anon_switch")
		click(ask, "btn_submit")

		val detail = launchNext() as QuestionDetailActivity
		waitUntil { shows(detail, "Where can I find good nasi lemak in Kuala Lumpur?") }
		// Aisha's seeded question is id 1, so Ben's new question is id 2.
		val posted = question("", 2)
		assertEquals("Open in the evening, near the city centre.", posted.description)
		assertTrue(posted.isAnonymous)
		// The camera picture is expected to have become the question's cover photo.
		assertTrue(!posted.coverPhoto.isNullOrEmpty())
		assertEquals(listOf("food"), posted.tags)
	}

	@Test
	fun questionPageFromFeedSearchAndLink() {
		val chen = answeredQuestion()
		// Chen's answers in technology make him an expert to recommend.
		repeat(9) { answer(chen, 2, "Answer ${it + 1}: a quiet switch is kinder to flatmates.") }
		signIn("Ben Tan", "ben@example.com")

		val fromFeed = openFromFeed(keyboard)
		waitUntil { shows(fromFeed, "Answer 9") }
		assertTrue(shows(fromFeed, "9 answers"))
		// The page also shows the laptop question, Chen as the recommended expert, and the topic
		// "Teknologi".
		waitUntil { shows(fromFeed, laptop) && shows(fromFeed, "Chen Wei") && shows(fromFeed, "Teknologi") }

		val main = launch(MainActivity::class.java)
		click(main, "lyt_toolbar_search")
		val search = launchNext()
		type(search, "et_toolbar_search", "laptop is best")
		waitUntil { shows(search, laptop) }
		tapText(search.window.decorView, laptop)
		val fromSearch = launchNext() as QuestionDetailActivity
		waitUntil { shows(fromSearch, laptop) && shows(fromSearch, chenAnswer) }

		// A notification's deep link, as the system resolves it.
		fun openLink(id: Int): QuestionDetailActivity {
			val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.deeplink_question)}/$id"))
			// Resolving through the package manager checks that the manifest routes this link to
			// QuestionDetailActivity before the test launches it explicitly.
			val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
			assertEquals(QuestionDetailActivity::class.java.name, target)
			return launch(QuestionDetailActivity::class.java, link.setClassName(app, target))
		}
		val fromLink = openLink(2)
		waitUntil { shows(fromLink, keyboard) && shows(fromLink, "Answer 9") }
		// A link to a question that is gone.
		val gone = openLink(99)
		// No question 99 exists, so the page shows its empty result.
		waitUntil { shows(gone, "No results found") }
	}

	@Test
	fun answerQuestion() {
		answeredQuestion()
		signIn("Ben Tan", "ben@example.com")
		val page = openFromFeed(laptop)
		click(page, "btn_answer")
		val answer = launchNext() as my.quarinor.androidapp.ui.activity.AnswerActivity
		val editor = view<WebView>(answer, "et_answer")
		// Robolectric keeps the WebViewClient the app set, which lets the test call its callbacks
		// directly.
		val client = shadowOf(editor).webViewClient
		// The host's part: the editor's page has loaded; then the page reports what is typed.
		client.onPageFinished(editor, "file:///android_asset/editor.html")
		fun typed(html: String) {
			client.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html))
			idle()
		}
		typed("<b>Mac</b>")
		// Too short: three characters, and Submit stays off.
		assertTrue(shows(answer, "3 characters"))
		assertFalse(view<View>(answer, "btn_submit").isEnabled)

		click(answer, "btn_insert_image")
		latestDialog().findViewById<View>(R.id.btn_camera)!!.performClick()
		idle()
		takePhoto(answer)
		// The uploaded picture comes back as a JavaScript call into the editor, so waiting on that
		// call waits for the upload to finish.
		waitUntil { shadowOf(editor).lastEvaluatedJavascript?.contains("RE.insertImage") == true }
		// Takes the first quoted argument of insertImage, the URL the editor is told to show.
		val image = Regex("insertImage\\('([^']*)'").find(shadowOf(editor).lastEvaluatedJavascript)!!.groupValues[1]
		assertTrue(image.startsWith("http"))
		// Reporting the longer text together with the image makes the answer long enough to enable
		// Submit.
		typed("<b>MacBook Air</b> for its battery.<img src=\"$image\" alt=\"Image\">")
		assertTrue(view<View>(answer, "btn_submit").isEnabled)
		click(answer, "btn_submit")

		val shown = launchNext() as QuestionDetailActivity
		waitUntil { shows(shown, "MacBook Air for its battery.") && shows(shown, chenAnswer) }
		// Chen's answer plus Ben's makes 2.
		assertTrue(shows(shown, "2 answers"))
	}

	@Test
	fun commentAndReply() {
		answeredQuestion()
		signIn("Ben Tan", "ben@example.com")
		val page = openFromFeed(laptop)
		waitUntil { shows(page, chenAnswer) }
		// Posting an empty comment sends nothing.
		tapText(row(page, chenAnswer), "Write a comment")
		tapText(row(page, chenAnswer), "Post")
		// No comment was posted, so no row offers a reply yet.
		assertFalse(shows(page, "Write a reply"))

		// Sets the comment field through the answer row's binding.
		answerRow(page, chenAnswer).commentInput.setText("Does it run Android Studio well?")
		tapText(row(page, chenAnswer), "Post")
		waitUntil { showsPosted(page, "Does it run Android Studio well?") }

		val comment = row(page, "Does it run Android Studio well?")
		tapText(comment, "Write a reply")
		// The first EditText in the comment row is the reply field that was just opened.
		find(comment) { it is android.widget.EditText }!!.let { (it as TextView).text = "It does, with 16 GB." }
		tapText(comment, "Post")
		waitUntil { showsPosted(page, "It does, with 16 GB.") }
	}

	@Test
	fun voteQuestionAndAnswer() {
		val chen = answeredQuestion()
		val ben = signIn("Ben Tan", "ben@example.com")
		// A guest's vote asks for a login first.
		app.userUtil.setJwt("")
		val main = launch(MainActivity::class.java)
		waitUntil { shows(main, laptop) }
		// The question's card in the feed the screen shows (the page beside it may list it too, loaded at another time).
		fun cardView() = find(main.window.decorView) {
			// Only shown rows bound as ItemQuestionTextBaseBinding count, so a card for the same
			// question on a page that is not visible is never picked.
			it.isShown && it.parent is RecyclerView && DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemQuestionTextBaseBinding && find(it) { v -> v is TextView && v.text == laptop } != null
		}
		fun card() = DataBindingUtil.getBinding<ItemQuestionTextBaseBinding>(cardView()!!)!!
		waitUntil { cardView() != null }
		(card().thumbUpView.parent as View).performClick()
		idle()
		// As a guest, the tap only starts LoginEmailActivity.
		assertEquals(my.quarinor.androidapp.ui.activity.LoginEmailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

		// Restoring Ben's JWT signs him back in on the same screen.
		app.userUtil.setJwt(ben)
		(card().thumbDownView.parent as View).performClick()
		waitUntil { card().downvoteCountText.text.toString() == "1" }
		// The server holds the downvote as well.
		waitUntil { question(ben, 1).downvotes == 1 }

		val page = openFromFeed(laptop)
		waitUntil { shows(page, chenAnswer) }
		answerRow(page, chenAnswer).upvoteLayout.performClick()
		waitUntil { answerRow(page, chenAnswer).upvoteCountText.text.toString() == "1" }
		// Reads the answers of post 1 back from the server; first() is Chen's answer, the only one
		// on it.
		val answer = app.quarinorApi.getAnswersForPost(chen, 1, 0, 10, "c").blockingGet().data!!.first()
		assertEquals(1, answer.upvotes)
		// Upvoting again an answer that loads as upvoted counts the one vote once.
		val again = openFromFeed(laptop)
		waitUntil { shows(again, chenAnswer) }
		answerRow(again, chenAnswer).upvoteLayout.performClick()
		// There is no change to wait for here, so the test waits for pending work to finish
		// instead.
		waitUntilSettled()
		assertEquals("1", answerRow(again, chenAnswer).upvoteCountText.text.toString())
	}

	@Test
	fun followAndUnfollowQuestion() {
		answeredQuestion()
		// No sign-in yet, so the page is opened as a guest.
		val main = launch(MainActivity::class.java)
		waitUntil { shows(main, laptop) }
		tapText(main.window.decorView, laptop)
		val page = launchNext() as QuestionDetailActivity
		// A guest is sent to log in first.
		click(page, "lyt_follow_question")
		assertEquals(my.quarinor.androidapp.ui.activity.LoginEmailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

		// Ben signs in while the page stays open; the next tap on it now follows the question.
		val ben = signIn("Ben Tan", "ben@example.com")
		click(page, "lyt_follow_question")
		waitUntil { shows(page, "You are now following this question") }
		assertEquals("Following", view<TextView>(page, "tv_follow_question").text)
		// Checked against the server's copy of the question.
		assertTrue(question(ben, 1).isQuestionFollowingYes)
		click(page, "lyt_follow_question")
		waitUntil { view<TextView>(page, "tv_follow_question").text == "Follow" }
		assertFalse(question(ben, 1).isQuestionFollowingYes)
	}

	@Test
	fun shareQuestion() {
		answeredQuestion()
		val ben = signIn("Ben Tan", "ben@example.com")
		val page = openFromFeed(laptop)
		// No Twitter app here: the web share page opens instead.
		click(page, "btn_share")
		latestDialog().findViewById<View>(R.id.btn_share_twitter)!!.performClick()
		idle()
		// The web share page is an ACTION_VIEW intent started from the question page.
		val web = shadowOf(page).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, web.action)
		click(page, "btn_share")
		latestDialog().findViewById<View>(R.id.btn_share_link)!!.performClick()
		idle()
		val clip = (app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
		// The copied link carries a ref parameter.
		assertTrue(clip.getItemAt(0).text.contains("?ref="))
		// Each of the two share actions counts once on Ben's stats.
		waitUntil { app.quarinorApi.getUser(ben, "c").blockingGet().data!!.stats!!.shares == 2 }
	}

	@Test
	fun reportQuestionAsGuest() {
		answeredQuestion()
		val main = launch(MainActivity::class.java)
		waitUntil { shows(main, laptop) }
		tapText(main.window.decorView, laptop)
		val page = launchNext() as QuestionDetailActivity
		click(page, "btn_more")
		val menu = shadowOf(app).latestPopupWindow
		val list = find(menu.contentView) { it is android.widget.ListView } as android.widget.ListView
		// Clicks the first menu entry the way its list would, passing a view made by the list's
		// own adapter.
		list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
		idle()
		val report = launchNext()
		click(report, "btn_reason")
		// The reason picker is a popup window; the option is tapped by its text.
		tapText(shadowOf(app).latestPopupWindow.contentView, "Fake news")
		type(report, "et_name", "Dina Lee")
		type(report, "et_phone", "+60123456789")
		// A mistyped e-mail keeps Submit off.
		type(report, "et_email", "dina@example")
		assertFalse(view<View>(report, "btn_toolbar_submit").isEnabled)
		type(report, "et_email", "dina@example.com")
		type(report, "et_message", "The question copies a shop's advert.")
		assertTrue(view<View>(report, "btn_toolbar_submit").isEnabled)
		click(report, "btn_toolbar_submit")
		// Waits for a dialog that holds the text "Thank you"; the ?.let covers the time before any
		// dialog exists.
		waitUntil { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView) { v -> v is TextView && v.text == "Thank you" } } != null }
		tapText(latestDialog().window!!.decorView, "OK")
		// Confirming the dialog closes the report screen.
		assertTrue(report.isFinishing)
	}

	@Test
	fun requestAnswers() {
		answeredQuestion()
		member("Dina Lee", "dina@example.com")
		val ben = signIn("Ben Tan", "ben@example.com")
		val page = openFromFeed(laptop)
		click(page, "lyt_request_answer")
		val request = launchNext()
		// Both Chen and Dina are offered as people to ask.
		waitUntil { shows(request, "Chen Wei") && shows(request, "Dina Lee") }
		tapText(row(request, "Dina Lee"), "Request")
		// One request so far, shown in the count.
		waitUntil { shows(request, "1 requests sent") }
		// Asking the same person again sends nothing.
		tapText(row(request, "Dina Lee"), "Requested")
		idle()
		assertTrue(shows(request, "1 requests sent"))
		// single() fails unless the search for "Dina" finds exactly one person, who must then be
		// marked as requested on the server.
		val people = app.quarinorApi.getPeopleList(ben, 1, 1, 0, 10, "Dina", 1, "c").blockingGet().data!!
		assertTrue(people.single().isRequestedAnswer)
		// Nobody by that name.
		type(request, "et_toolbar_search", "Zebedee")
		// The empty view becomes visible when no person matches.
		waitUntil { view<View>(request, "lyt_empty_people").visibility == View.VISIBLE }
	}

	@Test
	fun inviteFriendByEmail() {
		answeredQuestion()
		signIn("Ben Tan", "ben@example.com")
		val page = openFromFeed(laptop)
		val clipboard = app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
		// Text that is not an e-mail address is refused with a message.
		clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "not an address"))
		click(page, "btn_paste")
		waitUntil { shows(page, "The clipboard does not hold a valid e-mail address") }
		clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "farah@example.com"))
		click(page, "btn_paste")
		// A valid address is pasted straight into the invite field.
		assertEquals("farah@example.com", view<TextView>(page, "et_invited_email").text.toString())
		click(page, "btn_invite")
		waitUntil { shows(page, "Invitation sent") }
		// The field is cleared once the invitation is sent.
		assertEquals("", view<TextView>(page, "et_invited_email").text.toString())
		// The same friend again.
		type(page, "et_invited_email", "farah@example.com")
		click(page, "btn_invite")
		waitUntil { shows(page, "This person has already been invited") }
	}
}
