/*
 * Carries a general report made of contact details, a reason, a message, and a reference given by
 * refId and refType.
 */
package my.quarinor.androidapp.data.model

class ReportRequest(
        val name: String?,
        val email: String?,
        val phone: String?,
        val reason: String?,
        val message: String?,
        val refId: Int?,
        val refType: String?,
        val userId: Int?,
        val cookieId: String?
) {

    /**
     * The REF_TYPE strings can be read from anywhere but assigned only inside this companion
     * object.
     */
    companion object {
        var REF_TYPE_POST = "post"
            private set
        var REF_TYPE_ANSWER = "answer"
            private set
        var REF_TYPE_COMMENT = "comment"
            private set
        var REF_TYPE_USER = "user"
            private set
    }
}
