/*
 * Reads claims from a JWT by splitting it on dots, decoding the middle part from URL-safe Base64
 * to UTF-8 text and parsing that text into JwtPayload with Gson. A malformed token causes a
 * JwtException.
 */
package my.quarinor.androidapp.util

import android.util.Base64
import com.google.gson.Gson
import my.quarinor.androidapp.data.model.JwtPayload
import java.io.UnsupportedEncodingException

class JwtUtil constructor(private val gson: Gson) {

    fun isExpired(token: String): Boolean {
        if (token.isEmpty()) return true

        val jwtPayload = decodePayload(token)

        // exp is in seconds, and a missing exp counts as 0, so the token is expired. For exp 1000,
        // a clock of 1000999 ms gives 1000 s and the token is not yet expired; at 1001000 ms it
        // is.
        return (jwtPayload.exp ?: 0L) < System.currentTimeMillis() / 1000
    }

    fun decodePayload(token: String): JwtPayload {
        val parts = splitToken(token)
        val payload = decodeBase64(parts[1])

        return gson.fromJson(payload, JwtPayload::class.java)
    }

    private fun splitToken(token: String): Array<String> {
        // Trailing empty segments are dropped before counting, so "a.b." has 2 parts and is
        // rejected, while "a..c" keeps its empty middle and passes.
        val parts = token
            .split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        if (parts.size == 3) {
            return parts
        }

        throw JwtException(
            String.format(
                "The token was expected to have 3 parts, but got %s.",
                parts.size
            )
        )
    }

    private fun decodeBase64(string: String): String {
        try {
            // These flags match JWT encoding: the URL-safe alphabet, no '=' padding and no line
            // breaks.
            val bytes = Base64.decode(string, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
            return String(bytes, Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw JwtException(
                "Received bytes didn't correspond to a valid Base64 encoded string.", e
            )
        } catch (e: UnsupportedEncodingException) {
            throw JwtException(
                "Device doesn't support UTF-8 charset encoding.", e
            )
        }
    }

    class JwtException : RuntimeException {
        constructor(message: String) : super(message)
        constructor(message: String, cause: Throwable) : super(message, cause)
    }
}
