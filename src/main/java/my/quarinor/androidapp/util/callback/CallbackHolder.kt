/*
 * Holds one optional no-argument callback that callers may set, replace or clear.
 */
package my.quarinor.androidapp.util.callback

class CallbackHolder {

    var callback: (() -> Unit)? = null

}
