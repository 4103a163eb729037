package my.quarinor.androidapp.data.model

/**
 * Sent as old_password and new_password; the confirmation stays on the device.
 */
class ChangePasswordRequest(
    val oldPassword: String?,
    val newPassword: String?)
