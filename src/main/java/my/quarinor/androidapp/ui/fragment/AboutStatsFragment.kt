/*
 * Shows the current user's activity counts. Once the layout is inflated, the fragment reads the
 * stats from the user that userUtil holds and writes each count into its own text view.
 */
package my.quarinor.androidapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_about_stats.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseFragment

class AboutStatsFragment : BaseFragment() {

    companion object Factory {
        fun create() = AboutStatsFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_about_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call runs after inflation because the synthetic view references need the view to
        // exist first.
        showStats()
    }

    /**
     * display stats data to UI
     */
    private fun showStats() {
        val userResponse = userUtil.getUser()

        val stats = userResponse.stats

        // Each count falls back to 0 when the stats object or the single field is null. A user
        // without stats therefore shows zeros, not the text "null".
        tv_question.text = (stats?.questions ?: 0).toString()
        tv_answer.text = (stats?.answers ?: 0).toString()
        tv_comment.text = (stats?.comments ?: 0).toString()
        tv_upvotes.text = (stats?.upvotes ?: 0).toString()
        tv_downvotes.text = (stats?.downvotes ?: 0).toString()
        tv_shares.text = (stats?.shares ?: 0).toString()
        // The starred counter takes its value from followquestions, not from a field named for
        // stars.
        tv_starred.text = (stats?.followquestions ?: 0).toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
