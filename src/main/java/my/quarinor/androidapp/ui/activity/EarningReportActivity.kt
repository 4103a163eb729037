/*
 * Shows an earnings report screen whose body is one of two fragments in earning_container, chosen
 * from a dropdown. Tapping the earning-type row opens a popup list built from the earning_type
 * string array. Choosing an entry sets the row's label and swaps the fragment according to the
 * entry's position. The overview fragment is shown when the screen is first created.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_earning_report.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.EarningOverviewFragment
import my.quarinor.androidapp.ui.fragment.EarningTransactionFragment
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.extensions.dpToPx

class EarningReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earning_report)
        setupClickListeners()
        showFragment()
    }

    private fun setupClickListeners() {
        btn_toolbar_back.setOnClickListener {
            finish()
        }

        lyt_earning_type.setOnClickListener {
            showPickerMenu(it, tv_earning_type, resources.getStringArray(R.array.earning_type).toList())
        }
    }

    /**
     * Index 0 selects the overview fragment and any other index selects the transaction fragment,
     * so in the earning_type array position 0 opens the overview and position 1 or higher opens
     * transactions; replace drops whatever fragment was in the container.
     */
    private fun showFragment(index: Int = 0) {
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.earning_container,
                        when (index) {
                            0 -> EarningOverviewFragment.create()
                            else -> EarningTransactionFragment.create()
                        }
                )
                .commit()
    }

    private fun showPickerMenu(anchor: View, textView: TextView, items: List<String>) {
        val binding = DataBindingUtil.inflate<RecyclerBinding>(
                layoutInflater,
                R.layout.menu_string_picker,
                null,
                false
        )

        val contentView = binding.root
        // The popup height follows the item count, so a two-entry array gives two 36 dp rows.
        val height = items.size

        val popupWindow = createPopupWindow(contentView, anchor, height)
        val viewModel = StringPicker()
        binding.setViewModel(viewModel)
        // Each row's click dismisses the popup, copies the row text into the label and passes the
        // row position to showFragment, so the array order decides which fragment each entry
        // opens.
        items.forEachIndexed { index, item ->
            viewModel.items.add(
                    StringPicker.StringPickerItem(item, View.OnClickListener {
                        popupWindow.dismiss()
                        textView.text = item
                        showFragment(index)
                    })
            )
        }
    }

    private fun createPopupWindow(contentView: View, anchor: View, count: Int): PopupWindow {
        // Width is fixed at 150 dp and each item gets one 36 dp row; the row height is converted
        // with the system resources and rounded before it is multiplied by the count.
        val width = Math.round(Resources.getSystem().dpToPx(150f))
        val height = Math.round(Resources.getSystem().dpToPx(36f)) * count

        val popupWindow = PopupWindow(contentView, width, height)
        // A background drawable is set together with isOutsideTouchable so that a touch outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(anchor)
        return popupWindow
    }

    companion object Launcher {

        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, EarningReportActivity::class.java))
            }
        }
    }
}
