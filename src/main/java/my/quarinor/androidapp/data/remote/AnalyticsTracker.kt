/*
 * Reports user activity to Crashlytics Answers: each log method fetches the shared Answers
 * instance, builds one typed event from its arguments and sends it in a single chained call. The
 * string fields are fixed labels that callers pass as event names, login methods or source values,
 * so the same wording reaches the reports from every screen. No call depends on an earlier one, so
 * the methods can be called in any order.
 */
package my.quarinor.androidapp.data.remote

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.SearchEvent
import com.crashlytics.android.answers.ShareEvent
import com.crashlytics.android.answers.SignUpEvent

object AnalyticsTracker {

    private val facebookMethod = "facebook"
    private val twitterMethod = "twitter"
    private val emailMethod = "email"

    private val answerSource = "answer"
    private val mainLoginScreen = "main login screen"
    private val otherQuestionScreen = "other question screen"
    // Custom Attribute Parameters
    private val sourceKey = "Source"
    /**
     * From here down the values are labels for callers to pass as a source, screen or event name;
     * they are plain vars, so reassigning one changes what every later event sends.
     */
    var emailLoginMethod = "email"
    var questionSource = "question"
    var homeSource = "home"
    var deepLinkSource = "deep link"
    var searchSource = "search"
    var questionDetailSource = "question detail"
    var tagSource = "tag screen"
    var topicCategorySource = "topic / category screen"
    var searchBarSource = "search bar"
    var topSearchSource = "top search"
    var searchHistorySource = "search history"

    var loginEmailScreen = "login email screen"
    var phoneRegistrationScreen = "phone registration input screen"
    var tacInputScreen = "tac input screen"
    var askQuestionScreen = "ask question screen"
    var answerScreen = "answer screen"

    var settingsChangeEmailScreen = "settings change email screen"
    var settingsChangeLanguageScreen = "settings change language screen"
    var settingsNotificationScreen = "settings notification screen"
    var settingsChangePasswordScreen = "settings change password screen"
    var settingsChangePhoneNumberScreen = "settings change phone number screen"

    var followedQuestionScreen = "followed question screen"
    var followedTopicsScreen = "followed topics screen"
    var notificationScreen = "notification screen"
    var otherProfileScreen = "other's profile screen"
    var profileScreen = "profile screen"
    var yourAnswerScreen = "your answer screen"
    var yourQuestionScreen = "your question screen"
    var followerScreen = "follower screen"
    var otherAnswerScreen = "other answer screen"

    var homeQuestionListHeader = "home question list header"
    // Login Events
    var loginCancelled = "Login Cancelled"
    var signUpCancelled = "Sign Up Cancelled"
    var phoneVerificationCancelled = "Phone Verification Cancelled"
    // Ask question
    var askQuestionLabel = "Ask Question"
    var askQuestionCancelled = "Ask Question Cancelled"
    var questionSubmitted = "Question Submitted"
    var questionDescriptionFilled = "Question Description Filled"
    var questionPhotoAdded = "Question Photo Added"
    // Answer Question
    var answerQuestion = "Answer Question"
    var answerCancelled = "Answer Cancelled"
    var answerSubmitted = "Answer Submitted"
    // Log out
    var logOut = "Log Out"

    /**
     * Sends the login method and its outcome, for example logLogin(emailLoginMethod, false) for a
     * failed email login.
     */
    fun logLogin(method: String, success: Boolean) {
        Answers.getInstance()
                .logLogin(LoginEvent().putMethod(method).putSuccess(success))
    }

    fun logSignUp(method: String, success: Boolean) {
        Answers.getInstance()
                .logSignUp(SignUpEvent().putMethod(method).putSuccess(success))
    }

    /**
     * The id is sent as text because the content id field takes a string, so id 17 becomes "17".
     */
    fun logContentView(id: Int, title: String, contentType: String, source: String) {
        Answers.getInstance()
                .logContentView(
                        ContentViewEvent()
                                .putContentId(id.toString())
                                .putContentName(title)
                                .putContentType(contentType)
                                .putCustomAttribute(sourceKey, source)
                )
    }

    /**
     * Records the raw query together with where the search started, such as searchBarSource or
     * searchHistorySource.
     */
    fun logSearch(query: String, source: String) {
        Answers.getInstance()
                .logSearch(
                        SearchEvent()
                                .putQuery(query)
                                .putCustomAttribute(sourceKey, source)
                )
    }

    /**
     * Fills the same fields as logContentView, so a view and a share of one item carry the same
     * id.
     */
    fun logShare(id: Int, title: String, contentType: String, source: String) {
        Answers.getInstance().logShare(
                ShareEvent()
                        .putContentId(id.toString())
                        .putContentName(title)
                        .putContentType(contentType)
                        .putCustomAttribute(sourceKey, source)
        )
    }

    /**
     * The event string is the event's name, so logCustomEvent(logOut) sends "Log Out" with no
     * attributes.
     */
    fun logCustomEvent(event: String) {
        Answers.getInstance().logCustom(CustomEvent(event))
    }

    /**
     * Like logCustomEvent, but tags the source, so askQuestionLabel with homeSource gives "Ask
     * Question" with Source = "home".
     */
    fun logCustomEventWithSource(event: String, source: String) {
        Answers.getInstance().logCustom(CustomEvent(event)
                .putCustomAttribute(sourceKey, source))
    }

}
