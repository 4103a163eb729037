/*
 * Holds one nullable string for each language key: en, ms, id and zh.
 */
package my.quarinor.androidapp.data.model

class Language(
  val en: String?,
  val ms: String?,
  val id: String?,
  val zh: String?
)
