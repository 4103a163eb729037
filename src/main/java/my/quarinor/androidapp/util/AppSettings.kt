/*
 * Keeps the app's session and user preferences in PreferenceUtil under fixed string keys, mostly
 * through get, set and clear methods. Objects such as the user, profile and filter are stored as
 * Gson JSON, while strings, booleans and longs are stored directly. Login state comes from the
 * stored JWT and user, and JwtUtil reads claims out of that JWT. clearSession removes only the
 * session keys and leaves the other preferences in place.
 */
package my.quarinor.androidapp.util

import my.quarinor.androidapp.data.model.Filter
import my.quarinor.androidapp.data.model.UserProfile
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.util.extensions.supportedLanguage
import java.util.Locale

class AppSettings constructor(private val preferenceUtil: PreferenceUtil, private val jwtUtil: JwtUtil) {
    private val KEY_LANGUAGE = "key_language"
    private val KEY_USER = "key_user"
    private val KEY_COOKIE_ID = "key_cookie_id"
    private val KEY_REGISTRATION_TIME = "registration_time"
    private val KEY_JWT = "key_jwt"
    private val KEY_FILTER = "key_filter"
    private val KEY_LOCATION = "key_location"
    private val KEY_FINISH_ONBOARDING = "key_finish_onboarding"
    private val KEY_SUBSCRIBED_NOTIFICATION = "key_subscribed_notification"
    private val KEY_USER_PROFILE = "key_user_profile"
    private val DEVICE_ID = "device_id"
    private var FALLBACK_TYPE: Int = 1
    private var FALLBACK_LOCATION: String = "ms"

    /**
     * Both checks must pass, so a JWT without a stored user, or a user without a JWT, counts as
     * logged out; token expiry is not checked here.
     */
    fun isLoggedIn(): Boolean {
        return !getJwt().isNullOrEmpty() && getUser().isNotEmpty()
    }

    // The stored JWT's user claim says whether the phone number was verified ("yes").
    fun isPhoneVerified(): Boolean = getJwt().isNotEmpty() && jwtUtil.decodePayload(getJwt()).user?.phoneVerified == "yes"

    /**
     * Returns 0 until setRegistrationTime has been called.
     */
    fun getRegistrationTime(): Long {
        return preferenceUtil.getLong(
            KEY_REGISTRATION_TIME,
            0L
        )
    }

    fun setRegistrationTime(value: Long) {
        preferenceUtil.putLong(
            KEY_REGISTRATION_TIME,
            value
        )
    }

    /**
     * Language, location, filter, onboarding and notification flags, registration time and device
     * id survive this; the next getCookieId call generates a new id.
     */
    fun clearSession() {
        clearJwt()
        clearCookieId()
        clearUser()
        clearUserProfile()
    }

    /**
     * With nothing stored, UserProfile.empty is serialized and parsed back, so callers get a new
     * object with the default's content rather than the shared instance.
     */
    fun getUserProfile(): UserProfile {
        return preferenceUtil.getObject(
            KEY_USER_PROFILE,
            UserProfile.empty,
            UserProfile::class.java
        )
    }

    fun setUserProfile(value: UserProfile) {
        preferenceUtil.putObject(
            KEY_USER_PROFILE,
            value
        )
    }

    fun clearUserProfile() {
        preferenceUtil.remove(KEY_USER_PROFILE)
    }

    fun getUser(): UserResponse {
        return preferenceUtil.getObject(
            KEY_USER,
            UserResponse.empty,
            UserResponse::class.java
        )
    }

    fun setUser(value: UserResponse) {
        preferenceUtil.putObject(
            KEY_USER,
            value
        )
    }

    fun clearUser() {
        preferenceUtil.remove(KEY_USER)
    }

    // Falls back to a freshly generated id when none is stored, and stores it, so later calls
    // return the same id.
    fun getCookieId(): String {
        // Fallback shape: 8 distinct lowercase letters, 9 distinct letters or digits, then epoch
        // millis.
        val cookieId = preferenceUtil.getString(
            KEY_COOKIE_ID,
            String.format(
                "%s-%s-%s",
                ('a'..'z').map { it }.shuffled().subList(0, 8).joinToString(separator = ""),
                "abcdefghijklmnopqrstuvwxyz0123456789".map { it }.shuffled().subList(0, 9).joinToString(separator = ""),
                System.currentTimeMillis().toString()
            )
        ).orEmpty()
        // The id is written back on every call, so it stays fixed until clearCookieId removes it.
        preferenceUtil.putString(KEY_COOKIE_ID, cookieId)

        return cookieId
    }

    fun clearCookieId() {
        preferenceUtil.remove(KEY_COOKIE_ID)
    }

    /**
     * isLoggedIn and isPhoneVerified rely on this empty-string result rather than null.
     */
    fun getJwt(): String {
        return preferenceUtil.getString(
            KEY_JWT,
            null
        ).orEmpty()
    }

    /**
     * Null is stored as an empty string; getJwt returns "" when nothing is stored as well.
     */
    fun setJwt(value: String?) {
        preferenceUtil.putString(
            KEY_JWT,
            value.orEmpty()
        )
    }

    fun clearJwt() {
        preferenceUtil.remove(KEY_JWT)
    }

    /**
     * Null only when no id was ever stored; after setDeviceId(null) this returns an empty string.
     */
    fun getDeviceId(): String? {
        return preferenceUtil.getString(DEVICE_ID, null)
    }

    fun setDeviceId(value: String?) {
        preferenceUtil.putString(DEVICE_ID, value.orEmpty())
    }

    fun getFilter(): Filter {
        return preferenceUtil.getObject(
            KEY_FILTER,
            Filter.default,
            Filter::class.java
        )
    }

    fun setFilter(value: Filter) {
        preferenceUtil.putObject(
            KEY_FILTER,
            value
        )
    }

    /**
     * Compares the stored location code without regard to case: "id" gives 2, "ms" or "MS" gives
     * 1, and anything else gives 3, including the empty string returned when no location is set.
     */
    fun getLocationType(): Int {
        return if (this.getLocation().equals("id", ignoreCase = true)) {
            2
        } else if (this.getLocation().equals("ms", ignoreCase = true)) {
            1
        } else {
            3
        }
    }

    /**
     * When no language is stored, the default is the device locale passed through
     * supportedLanguage; "en" is used only if that lookup yields null.
     */
    fun getLanguage(): String {
        return preferenceUtil.getString(
            KEY_LANGUAGE,
            Locale.getDefault().supportedLanguage
        ) ?: "en"
    }

    fun setLanguage(value: String) {
        preferenceUtil.putString(
            KEY_LANGUAGE,
            value
        )
    }

    /**
     * Java reports Indonesian with the old code "in", and this maps it to "id": a stored "IN"
     * becomes "id", while "en" passes through unchanged.
     */
    fun getLanguageCode(): String {
        return if (this.getLanguage().equals("in", ignoreCase = true)) "id" else this.getLanguage()
    }

    fun getLocation(): String {
        return preferenceUtil.getString(KEY_LOCATION, "").orEmpty()
    }

    fun setLocation(value: String) {
        preferenceUtil.putString(
            KEY_LOCATION,
            value
        )
    }

    fun isOnboardingFinished(): Boolean {
        return preferenceUtil.getBoolean(
            KEY_FINISH_ONBOARDING,
            false
        )
    }

    fun setOnboardingFinished(value: Boolean) {
        preferenceUtil.putBoolean(
            KEY_FINISH_ONBOARDING,
            value
        )
    }

    fun isSubscribedToNotification(): Boolean {
        return preferenceUtil.getBoolean(
            KEY_SUBSCRIBED_NOTIFICATION,
            false
        )
    }

    fun setSubscribedToNotification(value: Boolean) {
        preferenceUtil.putBoolean(
            KEY_SUBSCRIBED_NOTIFICATION,
            value
        )
    }
}
