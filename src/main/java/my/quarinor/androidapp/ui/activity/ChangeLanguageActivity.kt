/*
 * Lets the user pick English, Malay or Indonesian, using the codes "en", "ms" and "in". One
 * selection method bolds the chosen row, shows its indicator and stores the code locally. On a tap
 * it also sends the choice to the server. After the request, whether it succeeds or fails, the
 * activity is recreated and a cancel event is posted on the event bus. On first display the stored
 * language is only reflected, with no request.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_change_language.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_language_settings.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UserLanguageRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.events.CancelEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.extensions.setVisible
import timber.log.Timber

class ChangeLanguageActivity : BaseActivity() {

    companion object ChangeLanguageLauncher {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ChangeLanguageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_language)
        setupViews()
        // Passing false keeps simply opening the screen from sending a server request.
        updateLanguageSelection(userUtil.getLanguage(), false)
    }

    private fun setupViews() {
        tv_toolbar_title.setText(R.string.profile_language)
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.settingsChangeLanguageScreen)
            AskQuestionActivity.Launcher.start(this@ChangeLanguageActivity) }

        lyt_english.setOnClickListener { updateLanguageSelection("en", true) }
        lyt_melayu.setOnClickListener { updateLanguageSelection("ms", true) }
        lyt_indonesia.setOnClickListener { updateLanguageSelection("in", true) }
    }

    /**
     * Each row is checked on its own, ignoring case, so "MS" bolds Malay. A code matching none of
     * the three leaves every row regular with no indicator.
     */
    private fun updateLanguageSelection(language: String, shouldUpdateUserLanguage: Boolean) {
        tv_english.typeface = this.loadFont(if (language.equals("en", ignoreCase = true)) R.font.myriad_pro_bold else R.font.myriad_pro_regular)
        iv_english_indicator.setVisible(language.equals("en", ignoreCase = true))

        tv_melayu.typeface = this.loadFont(if (language.equals("ms", ignoreCase = true)) R.font.myriad_pro_bold else R.font.myriad_pro_regular)
        iv_melayu_indicator.setVisible(language.equals("ms", ignoreCase = true))

        tv_indonesia.typeface = this.loadFont(if (language.equals("in", ignoreCase = true)) R.font.myriad_pro_bold else R.font.myriad_pro_regular)
        iv_indonesia_indicator.setVisible(language.equals("in", ignoreCase = true))

        // The code is stored locally before the request, so the local language changes even if
        // saving to the server fails.
        userUtil.setLanguage(language)
        if (shouldUpdateUserLanguage) saveLanguage(language)
    }

    private fun saveLanguage(language: String) {
        // Indonesian is sent to the server as "id"
        val requestLanguage = if (language.equals("in", ignoreCase = true)) "id" else language
        // For example, tapping Indonesia stores "in" locally but sends "id" together with the
        // cookie id.
        quarinorApi.setUserLanguage(userUtil.getJwt(), UserLanguageRequest(requestLanguage, userUtil.getCookieId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    hideProgress()
                    // The success text is shown through the error-alert helper.
                    showErrorAlert(R.string.success_update_profile)
                    recreateApp()
                }, { throwable ->
                    Timber.e(throwable)
                    hideProgress()
                    // A failure is logged but shown to no one, and the app still recreates in the
                    // locally stored language.
                    recreateApp()
                })
    }

    private fun recreateApp() {
        // Recreating reloads this screen so it picks up the newly stored language, and the cancel
        // event is posted to the bus afterwards.
        recreate()
        EventBus.post(CancelEvent())
    }
}
