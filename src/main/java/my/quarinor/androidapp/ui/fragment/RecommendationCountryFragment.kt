/*
 * Lets the user pick a country from a resource list and a region loaded from the API for that
 * country, type a city, and save all three to the user profile. Any edit to the three fields
 * re-runs a check that posts a ToggleState on the EventBus, true only when every field is
 * non-empty. Regions depend on the country text already chosen, so the country must be picked
 * first or an error alert is shown. Saving starts from outside, when a DismissEvent arrives on the
 * bus; the profile is updated, the user is reloaded and stored, and a ReplyEvent is posted. Both
 * pickers share one popup builder, which writes the tapped item into a target text view.
 */
package my.quarinor.androidapp.ui.fragment

import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_recommendation_country.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.events.DismissEvent
import my.quarinor.androidapp.util.events.ErrorEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ReplyEvent
import my.quarinor.androidapp.util.events.ToggleState
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.getUserMessage
import com.jakewharton.rxbinding2.widget.RxTextView
import timber.log.Timber

/**
 * Country, region and city selector.
 */

class RecommendationCountryFragment : BaseFragment() {

    // class holder for a factory that returns a new fragment instance
    companion object Factory {
        /**
         * The fragment takes no arguments, so the factory only calls the constructor.
         */
        fun create(): RecommendationCountryFragment = RecommendationCountryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommendation_country, container, false)
    }

    /**
     * Wiring happens after inflation because the synthetic view properties look up views in the
     * inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupCountryWatchers()
        // Profile is saved on every DismissEvent posted while this view exists; the subscription
        // ends at DESTROY_VIEW, so later dismissals are ignored.
        EventBus.events
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { if (it is DismissEvent) { saveProfile() } }
    }

    private fun setupClickListeners() {
        // Countries come from a string-array resource, so unlike regions they need no network
        // call.
        lyt_country.setOnClickListener { showCountryPicker(it, tv_country, resources.getStringArray(R.array.countries).asList()) }
        // Tapping region does not open a picker at once; onConfirm first loads the states for the
        // chosen country.
        lyt_region.setOnClickListener { onConfirm(it) }
        // Skip only posts an ErrorEvent; whatever listens on the bus decides what follows.
        btn_skip.setOnClickListener { EventBus.post(ErrorEvent()) }
    }

    private fun setupCountryWatchers() {
        // Merging the three streams means an edit to any one field re-checks all of them.
        // textChanges also emits the current text on subscribe, so validation runs once at setup.
        Observable.mergeArray(
                RxTextView.textChanges(tv_country),
                RxTextView.textChanges(tv_region),
                RxTextView.textChanges(et_city))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe {
                    validateInputs()
                }
    }

    private fun validateInputs() {
        // noinspection all
        val isValid: Boolean = tv_country.text.toString().length > 0 &&
                tv_region.text.toString().length > 0 && et_city.text.toString().length > 0
        // Example: country "Malaysia", empty region and city "Ipoh" post ToggleState(false);
        // filling in the region then posts true.
        EventBus.post(ToggleState(isValid))
    }

    private fun onConfirm(view: View) {
        // The country counts as unset while it still shows the select-country prompt; the
        // comparison ignores case.
        if (!tv_country.text.toString().equals(getString(R.string.profile_dialog_select_country), true)) {
            Observable.just(!tv_country.text.toString().equals(getString(R.string.profile_dialog_select_country), true))
                    .filter { it }
                    .observeOn(Schedulers.io())
                    .flatMap { quarinorApi.getState(tv_country.text.toString().trim { it <= ' ' }.toLowerCase().replace(" ", "-")).toObservable() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showProgress()
                    }
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe({ list ->
                        hideProgress()
                        // States with a null name become empty strings, so there is still one row
                        // for each returned state.
                        val states = list.asSequence().map { it.name ?: "" }.toList()
                        showCountryPicker(view, tv_region, states)
                    }, {
                        Timber.e(it)
                        hideProgress()
                        showErrorAlert(it.getUserMessage())
                    })
        } else showErrorAlert(R.string.error_select_region)
    }

    /**
     * Shows a data-bound list of strings in a popup under the anchor view; tapping a row closes
     * the popup and copies that row's text into the target.
     */
    private fun showCountryPicker(view: View, target: TextView, items: List<String>) {
        val inflater = DataBindingUtil.inflate<RecyclerBinding>(layoutInflater,
                R.layout.menu_string_picker, null, false)
        val popup = inflater.root
        // calculate the number of rows of the popup
        val height = if (items.size < 6) items.size else 6
        val popupWindow = createPopupWindow(popup, view, height)
        // apply view model
        val viewModel = StringPicker()
        inflater.setViewModel(viewModel)
        // generate view models for the items
        for (item in items) {
            val viewModelItem: StringPicker.StringPickerItem = StringPicker.StringPickerItem(
                    item,
                    View.OnClickListener {
                        popupWindow.dismiss()
                        target.text = item
                    })
            viewModel.items.add(viewModelItem)
        }
    }

    private fun createPopupWindow(popup: View, parent: View, rows: Int): PopupWindow {
        val width = parent.width
        // Each row is 36 dp converted with the system display metrics and rounded. At density 2.0
        // that is 72 px, so six rows give 432 px; the width matches the anchor.
        val height = Math.round(Resources.getSystem().dpToPx(36f)) * rows
        val popupWindow = PopupWindow(popup, width, height)
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(parent)
        return popupWindow
    }

    private fun saveProfile() {
        // getUser starts only after updateUserProfile succeeds; a failure in either call goes to
        // the error branch.
        quarinorApi.updateUserProfile(userUtil.getJwt(), buildProfileRequest())
                .flatMap { quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    hideProgress()
                    // When the response has no data, an empty user is stored in place of null.
                    userUtil.setUser(it.data ?: UserResponse.empty)
                    EventBus.post(ReplyEvent())
                }, {
                    Timber.e(it)
                    hideProgress()
                    showErrorAlert(it.getUserMessage())
                })
    }

    /**
     * Fields are sent as typed, without trimming; the region text fills the request's state field.
     */
    private fun buildProfileRequest(): UpdateUserProfileRequest {
        val country = tv_country.text.toString()
        val region = tv_region.text.toString()
        val city = et_city.text.toString()
        return UpdateUserProfileRequest(
                country = country,
                state = region,
                city = city)
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // When the page becomes visible to the user, validation runs again so that the ToggleState
        // on the bus matches this page's fields. The isVisible check skips the case where the view
        // is not shown.
        if (visible && isVisible) {
            validateInputs()
        }
    }
}
