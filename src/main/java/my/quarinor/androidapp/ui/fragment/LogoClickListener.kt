/*
 * Posts a fresh LoginEvent on the EventBus for each click on any view this listener is attached
 * to.
 */
package my.quarinor.androidapp.ui.fragment

import android.view.View
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.LoginEvent

internal object LogoClickListener : View.OnClickListener {
  override fun onClick(v: View) {
    EventBus.post(LoginEvent())
  }
}
