/*
 * Holds a name and picture for an account, both nullable.
 */
package my.quarinor.androidapp.data.model

class CheckAccount(
    val name: String?,
    val picture: String?)
