/*
 * A no-argument callback that starts OtherProfileActivity from the given context with the expert's
 * id. It passes null as the id when the expert is null.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import my.quarinor.androidapp.data.model.RecommendedExpert

class OpenExpertProfileAction(
    private val context: Context,
    private val expert: RecommendedExpert?
) : () -> Unit {
    override fun invoke() {
        openProfile()
    }

    private fun openProfile() {
        OtherProfileActivity.start(context, expert?.id)
    }
}
