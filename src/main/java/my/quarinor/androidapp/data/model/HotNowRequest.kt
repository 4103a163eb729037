/*
 * Mutable data class holding token, platform id, language and cookie id.
 */
package my.quarinor.androidapp.data.model

data class HotNowRequest(
  var token: String?,
  var platformId: Int?,
  var lang: String?,
  var cookieId: String?
)
