/*
 * Shows one onboarding page: newInstance stores a page index in the fragment's arguments, and once
 * the view exists, bindPage reads that index back and uses it to pick the icon, the title and the
 * description from three parallel arrays, so the index must be valid in all of them.
 */
package my.quarinor.androidapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_onboarding.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseFragment

class OnboardingFragment : BaseFragment() {

    companion object {
        private val pageIcons = intArrayOf(
            R.drawable.ic_branding_page_1,
            R.drawable.ic_branding_page_2,
            R.drawable.ic_branding_page_3
        )

        /**
         * The position is stored under the "position" key and later used directly as an array
         * index, so callers must pass a value from 0 up to the last page.
         */
        fun newInstance(position: Int): OnboardingFragment {
            return OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding waits until the view is inflated because the synthetic view properties used in
        // bindPage look views up in the fragment's view.
        bindPage()
    }

    private fun bindPage() {
        // Falls back to page 0 both when arguments are null and when the key is absent.
        val position = arguments?.getInt("position") ?: 0
        iv_branding.setImageResource(pageIcons[position])

        tv_title.text = resources.getStringArray(R.array.onboarding_title)[position]
        tv_description.text = resources.getStringArray(R.array.onboarding_description)[position]
    }
}
