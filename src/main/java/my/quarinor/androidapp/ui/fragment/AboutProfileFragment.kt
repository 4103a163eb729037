/*
 * The fragment shows the signed-in user's profile as editable fields, offers drop-down pickers for
 * country, region, gender and education, and sends the edited values to the server. onViewCreated
 * fills the fields from userUtil, then watches them so the save bar appears only when some value
 * differs from the user stored by bindFields. Saving posts an update request, fetches the user
 * again, stores the result and rebinds the fields. Region choices are fetched from the API for the
 * chosen country, while the other pickers use string arrays from resources.
 */
package my.quarinor.androidapp.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_about_profile.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ListPosition
import my.quarinor.androidapp.util.events.PurchaseEvent
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.showKeyboard
import timber.log.Timber

class AboutProfileFragment : BaseFragment() {

  /**
   * Baseline for updateSaveVisibility. It is assigned by bindFields, which is why bindFields must
   * run before watchFields starts emitting.
   */
  private lateinit var user: UserResponse

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_about_profile, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindFields()
    watchFields()
    bindButtons()
    handleFocusEvents()
  }

  /**
   * Read the user from [userUtil] and bind it to the view components.
   */
  private fun bindFields() {
    // Discard also calls this method. Reading userUtil again resets both the fields and the
    // comparison baseline. Null values become empty strings, the same fallback
    // updateSaveVisibility uses, so an absent value and a blank field count as equal.
    user = userUtil.getUser()
    val profile = user.profile
    et_name.setText(user.user?.name ?: "")
    tv_country.text = profile?.country ?: ""
    tv_region.text = profile?.state ?: ""
    et_city.setText(profile?.city ?: "")
    tv_gender.text = profile?.gender ?: ""
    et_work_position.setText(profile?.jobPosition ?: "")
    et_work_company.setText(profile?.companyName ?: "")
    tv_education.text = profile?.educationLevel ?: ""
    et_education_school_name.setText(profile?.schoolName ?: "")
    et_summary.setText(profile?.summary ?: "")

    // Each picker reads its resource array fresh on every click.
    lyt_country.setOnClickListener { v -> showPickerDialog(v, tv_country, resources.getStringArray(R.array.countries).asList()) }
    // Region has no static list and is loaded per country by loadStates.
    lyt_region.setOnClickListener { v -> loadStates(v) }
    lyt_gender.setOnClickListener { v -> showPickerDialog(v, tv_gender, resources.getStringArray(R.array.gender).asList()) }
    lyt_education.setOnClickListener { v -> showPickerDialog(v, tv_education, resources.getStringArray(R.array.qualification).asList()) }
  }

  //<editor-fold desc="Bind button click">
  private fun bindButtons() {
    btn_save.setOnClickListener { saveProfile() }
    // Rebinding fires the text watchers, which compare the fields against the reloaded user and
    // hide the save bar.
    btn_discard.setOnClickListener { bindFields() }
  }
  //</editor-fold>

  //<editor-fold desc="Watch edit text change">
  @SuppressLint("CheckResult")
  private fun watchFields() {
    Observable.mergeArray(
            RxTextView.textChanges(et_name),
            RxTextView.textChanges(tv_country),
            RxTextView.textChanges(tv_region),
            RxTextView.textChanges(et_city),
            RxTextView.textChanges(tv_gender),
            RxTextView.textChanges(et_work_position),
            RxTextView.textChanges(et_work_company),
            RxTextView.textChanges(tv_education),
            RxTextView.textChanges(et_education_school_name),
            RxTextView.textChanges(et_summary))
            .skip(1) // skip the initial binding
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe {
              // This runs for every text change in any of the ten views, including
              // subscription-time emissions that skip(1) does not remove. Those emissions match
              // the user just bound, so they leave the save bar hidden.
              updateSaveVisibility()
            }
  }

  private fun updateSaveVisibility() {
    val profile = user.profile
    val name = et_name.text.toString()
    val country = tv_country.text.toString()
    val state = tv_region.text.toString()
    val city = et_city.text.toString()
    val gender = tv_gender.text.toString()
    val jobPosition = et_work_position.text.toString()
    val companyName = et_work_company.text.toString()
    val educationLevel = tv_education.text.toString()
    val schoolName = et_education_school_name.text.toString()
    val summary = et_summary.text.toString()

    // If the profile summary is null and the field is empty, both sides are "" and the field
    // counts as unchanged. Typing one character into any field makes allEqual false and shows
    // lyt_save.
    val allEqual = name == (user.user?.name ?: "")
            && country == (profile?.country ?: "")
            && state == (profile?.state ?: "")
            && city == (profile?.city ?: "")
            && gender == (profile?.gender ?: "")
            && jobPosition == (profile?.jobPosition ?: "")
            && companyName == (profile?.companyName ?: "")
            && educationLevel == (profile?.educationLevel ?: "")
            && schoolName == (profile?.schoolName ?: "")
            && summary == (profile?.summary ?: "")

    // hide if all values are equal to the original data
    lyt_save.setGone(allEqual)
  }
  //</editor-fold>

  //<editor-fold desc="Picker dialog">
  private fun loadStates(anchor: View) {
    // While no country is set (the field is empty or shows the prompt text), no state list is requested.
    if (tv_country.text.isBlank() || tv_country.text.toString().equals(getString(R.string.profile_dialog_select_country), ignoreCase = true)) {
      showErrorAlert(R.string.error_select_region)
    } else {
      // The country sent to getState is trimmed of characters at or below a space, lowercased, and
      // has its spaces turned into hyphens, so " New Zealand" becomes "new-zealand". The request
      // runs on the io scheduler and the result is handled on the main thread.
      Observable.just(!tv_country.text.toString().equals(getString(R.string.profile_dialog_select_country), ignoreCase = true))
              .filter { it }
              .observeOn(Schedulers.io())
              .flatMap { _ ->
                quarinorApi.getState(tv_country.text.toString().trim { it <= ' ' }.toLowerCase().replace(" ", "-"))
                        .toObservable()
              }
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe { showProgress() }
              .compose(bindUntilEvent(FragmentEvent.DESTROY))
              .subscribe({ states ->
                hideProgress()
                // Null state names become empty strings and appear as blank rows.
                showPickerDialog(anchor, tv_region, states.asSequence().map { s -> s.name ?: "" }.toList())
              }, { e ->
                Timber.e(e)
                hideProgress()
                // Failures of the state request hide the progress indicator and show the error's
                // user message instead of a picker.
                showErrorAlert(e.getUserMessage())
              })
    }
  }

  private fun showPickerDialog(anchor: View, target: TextView, items: List<String>) {
    val binding = DataBindingUtil.inflate<RecyclerBinding>(layoutInflater,
            R.layout.menu_string_picker, null, false)

    val pickerView = binding.root
    // The popup height is capped at six rows. Three items give 3 rows, and twenty items still give
    // 6.
    val popupWindow = createPopup(pickerView, anchor, if (items.size < 6) items.size else 6)
    val picker = StringPicker()
    binding.setViewModel(picker)
    items.forEach { string ->
      picker.items.add(StringPicker.StringPickerItem(string, View.OnClickListener {
        // Picking an item closes the popup and writes the string into the target view, which fires
        // its text watcher and so rechecks the save bar.
        popupWindow.dismiss()
        target.text = string
      }))
    }
  }

  /**
   * The width matches the anchor. The height is 36dp converted with the system display density,
   * rounded, then multiplied by rows, for example 36dp at density 2.0 gives 72px, times 4 rows is
   * 288px.
   */
  private fun createPopup(contentView: View, anchor: View, rows: Int): PopupWindow = PopupWindow(contentView,
          anchor.width, Math.round(Resources.getSystem().dpToPx(36f)) * rows).also {
    // A background drawable together with isOutsideTouchable lets a touch outside the popup
    // dismiss it.
    it.setBackgroundDrawable(BitmapDrawable())
    it.isOutsideTouchable = true
    it.showAsDropDown(anchor)
  }
  //</editor-fold>

  /**
   * Update the user profile in the background. If succeed, get the latest data and rebind to view components.
   */
  private fun saveProfile() {
    // getUser runs only after the update succeeds. An error in either request reaches the error
    // handler, and the stored user stays unchanged.
    quarinorApi.updateUserProfile(userUtil.getJwt(), buildUpdateRequest())
            .flatMap { quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ response ->
              hideProgress()
              showErrorAlert(R.string.success_update_profile)
              // If the response has no data, UserResponse.empty is stored and then bound, so every
              // field shows an empty string.
              userUtil.setUser(response.data ?: UserResponse.empty)
              bindFields()
              // Other EventBus subscribers receive a PurchaseEvent after each successful save.
              EventBus.post(PurchaseEvent())
            }, { e ->
              Timber.e(e)
              hideProgress()
              showErrorAlert(e.getUserMessage())
            })
  }

  /**
   * Every field is sent exactly as displayed, and empty fields are sent as empty strings rather
   * than null.
   */
  private fun buildUpdateRequest(): UpdateUserProfileRequest {
    return UpdateUserProfileRequest(
            name = et_name.text.toString(),
            country = tv_country.text.toString(),
            state = tv_region.text.toString(),
            city = et_city.text.toString(),
            gender = tv_gender.text.toString(),
            jobPosition = et_work_position.text.toString(),
            companyName = et_work_company.text.toString(),
            educationLevel = tv_education.text.toString(),
            schoolName = et_education_school_name.text.toString(),
            summary = et_summary.text.toString()
    )
  }

  /**
   * Listen to [ListPosition] events. If the position matches an EditText, focus it and show the keyboard.
   */
  private fun handleFocusEvents() {
    // This subscription ends at DESTROY_VIEW, earlier than the others, because it touches view
    // fields that do not outlive the view.
    EventBus.events.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe { evt ->
      when (evt) {
        is ListPosition -> when (evt.position) {
          // Positions 0, 1, 2 and 4 map to work position, school name, city and summary. Any other
          // position, including 3, is ignored. The keyboard is shown after a 300 ms delay posted
          // on the target view.
          0 -> et_work_position.postDelayed({ et_work_position.showKeyboard() }, 300)
          1 -> et_education_school_name.postDelayed({ et_education_school_name.showKeyboard() }, 300)
          2 -> et_city.postDelayed({ et_city.showKeyboard() }, 300)
          4 -> et_summary.postDelayed({ et_summary.showKeyboard() }, 300)
        }
      }
    }
  }

  companion object {
    /**
     * No arguments are passed in, because the fragment reads all its data from userUtil.
     */
    fun newInstance(): AboutProfileFragment = AboutProfileFragment()
  }
}
