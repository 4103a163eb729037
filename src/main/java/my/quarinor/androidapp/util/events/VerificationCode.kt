package my.quarinor.androidapp.util.events

/**
 * Represents verification [code].
 */
class VerificationCode(val code: String)
