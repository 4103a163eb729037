/*
 * Turns a click on one row of the profile activity list into starting the matching screen, chosen
 * by the row's index.
 */
package my.quarinor.androidapp.ui.fragment

import android.view.View
import my.quarinor.androidapp.ui.activity.FollowedQuestionActivity
import my.quarinor.androidapp.ui.activity.FollowedTopicsActivity
import my.quarinor.androidapp.ui.activity.YourAnswerActivity
import my.quarinor.androidapp.ui.activity.YourQuestionActivity

internal class ItemClickListener(private val position: Int, private val fragment: ProfileActivityFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is the row index from ProfileActivityFragment, so 0 to 3 follow its icon
        // and title order, and any other value, such as 4 or -1, falls back to the questions
        // screen.
        when (position) {
            0 -> YourQuestionActivity.start(fragment.context)
            1 -> YourAnswerActivity.start(fragment.context)
            2 -> FollowedQuestionActivity.start(fragment.context)
            3 -> FollowedTopicsActivity.start(fragment.context)
            else -> YourQuestionActivity.start(fragment.context)
        }
    }
}
