/*
 * Shows a fixed list of four profile entries through a data-bound list, each entry holding an
 * icon, a title and a click handler. onCreateView inflates the binding, and onViewCreated later
 * attaches the holder and fills it, so the binding exists before bindBinding runs. The icon and
 * title arrays are read in parallel by index. The same index also tells ItemClickListener which
 * screen to open.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.FragmentProfileActivityBinding
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.ActionItemViewModel

class ProfileActivityFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileActivityBinding
    private val itemHolder = ItemHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentProfileActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBinding()
    }

    private fun bindBinding() {
        binding.setData(itemHolder)
        populateItems()
    }

    private fun populateItems() {
        // Clearing first keeps the list at four entries if the view is created again while this
        // fragment, and so the same holder, is still in use.
        itemHolder.items.clear()
        // The loop bounds come from iconIds, so titleIds must be at least as long. Entry i pairs
        // iconIds[i] with titleIds[i], so i = 2 gives the follow icon and the followed-question
        // title.
        for (i in iconIds.indices) {
            itemHolder.items.add(ActionItemViewModel(iconIds[i], getString(titleIds[i]), ItemClickListener(i, this)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemHolder {
        /**
         * Being observable, the list lets the bound adapter pick up the clear and the adds without
         * a manual refresh.
         */
        val items: ObservableList<ActionItemViewModel> = ObservableArrayList<ActionItemViewModel>()
        /**
         * Each entry is bound to the item variable of the item_profile_activity layout.
         */
        val itemBinding: ItemBinding<ActionItemViewModel> = ItemBinding.of<ActionItemViewModel>(BR.item, R.layout.item_profile_activity)
    }

    companion object {
        private val iconIds = intArrayOf(
                R.drawable.ic_large_question_color,
                R.drawable.ic_answer_large_color,
                R.drawable.ic_follow_large_color,
                R.drawable.ic_star_large_color
        )

        private val titleIds = intArrayOf(
                R.string.your_question_item,
                R.string.your_answer_item,
                R.string.followed_question_item,
                R.string.followed_topics_item
        )

        fun newInstance(): ProfileActivityFragment {
            return ProfileActivityFragment()
        }
    }
}
