/*
 * Sorts throwables from network calls and turns them into text. For an HttpException,
 * getUserMessage and getErrorStatus read the error body as a BaseResponse through
 * parseErrorResponse, using the application's shared Gson. If that read fails, they fall back to a
 * fixed message or an empty status. isUserExists and isLoginError compare that status, ignoring
 * case.
 */
package my.quarinor.androidapp.util.extensions

import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.BaseResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Returns true for any IOException, an HTTP 504, or a message that contains one of three phrases,
 * ignoring case.
 */
fun Throwable.isNetworkError(): Boolean {

    return this is IOException
            || this is HttpException && this.code() == 504
            || message?.contains("Network is unreachable", true) ?: false
            || message?.contains("Unable to resolve host", true) ?: false
            || message?.contains("timeout", true) ?: false
}

fun Throwable.isUserExists(): Boolean {
    return getErrorStatus().equals("user_exists", true)
}

fun Throwable.isLoginError(): Boolean {
    return getErrorStatus().equals("login_error", true)
}

/**
 * A missing response or a code of 500 or above gives the fixed text. Otherwise the body's msg is
 * shown with its first letter capitalised, so "wrong password" becomes "Wrong password". Non-HTTP
 * throwables give their own message.
 */
fun Throwable.getUserMessage(): String {
    if (this is HttpException){
        if (this.response() == null){
            return "Something Went Wrong"
        } else if(this.code() >= 500){
            return "Something Went Wrong"
        } else {
            return try {
                parseErrorResponse(this).msg?.let { it.capitalize() } ?: "Something Went Wrong"
            } catch (e: IllegalStateException) {
                return "Something Went Wrong"
            } catch (e: Exception){
                return "Something Went Wrong"
            }

        }
    } else {
        return message ?: "Something Went Wrong"
    }


}

fun Throwable.getErrorStatus(): String {
    if (this is HttpException){
        // Parse failures yield "" here, as in getUserMessage. Non-HTTP
        // throwables yield "".
        return try {
            parseErrorResponse(this).status ?: ""
        } catch (e: Exception) {
            ""
        }
    } else {
        return ""
    }
}

/**
 * Throws if the response or its error body is absent; both callers catch this.
 */
private fun parseErrorResponse(e: Throwable): BaseResponse<*> {
    return QuarinorApplication.instance.gson.fromJson(
        (e as HttpException).response()!!.errorBody()!!.charStream(),
        BaseResponse::class.java
    )
}
