/*
 * Carries a search keyword together with a cookie id.
 */
package my.quarinor.androidapp.data.model

class LogSearchRequest(
  val keyword: String?,
  val cookieId: String?
)
