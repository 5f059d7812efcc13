/*
 * Shows a horizontal, multi-select row of quick-filter chips and a button for extended filters,
 * and mirrors a SearchPointFilter back onto them. Every constructor calls initFiltersButton, which
 * sets up the RecyclerView, the FastAdapter selection rules, the chip list and click forwarding.
 * Chip and button clicks only go out through the two public callbacks. The host then calls
 * onFilterDataChange to update chip selection and the counter badge.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import ru.evdenia.mobileapp.databinding.ViewLocatorQuickFiltersBinding
import ru.evdenia.mobileapp.features.core_ui.animateInvisible
import ru.evdenia.mobileapp.features.core_ui.animateVisible
import ru.evdenia.mobileapp.features.home_ui.locator.item.QuickFilterItem
import ru.evdenia.mobileapp.features.locator.model.QuickFilterType
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

class LocatorQuickFiltersView : FrameLayout {
    var onQuickFilterClickListener: ((QuickFilterItem) -> Unit)? = null
    var onExtendedFilterClickListener: (() -> Unit)? = null

    /**
     * Property initializers run in declaration order and before any constructor body, so this must
     * precede binding, and binding exists by the time initFiltersButton runs.
     */
    private val layoutInflater = LayoutInflater.from(context)

    private val quickFilterItemAdapter = ItemAdapter<QuickFilterItem>()
    private val quickFilterFastAdapter: FastAdapter<QuickFilterItem> =
        FastAdapter.with(quickFilterItemAdapter)

    /**
     * Inflates the layout with this view as the parent, giving access to the recycler, button and
     * counter.
     */
    private val binding = ViewLocatorQuickFiltersBinding.inflate(layoutInflater, this)

    /**
     * Only pprPayItem, azsGazStationItem, carWashItem and tireServiceItem are added to the
     * adapter, in that order.
     */
    private val pprPayItem = QuickFilterItem(quickFilterType = QuickFilterType.PprPay)
    private val pprCarPayItem = QuickFilterItem(quickFilterType = QuickFilterType.PprCarPay)
    private val barCodePayItem = QuickFilterItem(quickFilterType = QuickFilterType.BarCodePay)
    private val azsGazStationItem = QuickFilterItem(quickFilterType = QuickFilterType.AzsGazStation)
    private val carWashItem = QuickFilterItem(quickFilterType = QuickFilterType.CarWash)
    private val tireServiceItem = QuickFilterItem(quickFilterType = QuickFilterType.Tire)

    constructor(context: Context) : super(context) {
        initFiltersButton()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFiltersButton()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initFiltersButton()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initFiltersButton()
    }

    private fun initFiltersButton() {
        // Empties the list so it holds only the four chips added below.
        quickFilterItemAdapter.clear()

        binding.quickFilterRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.quickFilterRecyclerView.adapter = quickFilterFastAdapter

        // Converts 8 dp to whole pixels for the chip spacing. At a density of 2.0 that gives 16
        // px, and toInt drops any fraction.
        binding.quickFilterRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics,
                ).toInt(),
                0,
            )
        )

        // multiSelect lets several chips stay selected at once, and allowDeselection lets a
        // selected chip be turned off again.
        quickFilterFastAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
            allowDeselection = true
        }

        quickFilterItemAdapter.add(pprPayItem)
        quickFilterItemAdapter.add(azsGazStationItem)
        quickFilterItemAdapter.add(carWashItem)
        quickFilterItemAdapter.add(tireServiceItem)

        // Returns true after forwarding the tapped item to the host callback.
        quickFilterFastAdapter.onClickListener = { _, _, item, _ ->
            onQuickFilterClickListener?.invoke(item)

            true
        }

        binding.extendedFiltersButton.setOnClickListener {
            onExtendedFilterClickListener?.invoke()
        }
    }

    fun onFilterDataChange(filterData: SearchPointFilter) {
        resolveExtendedFiltersCounterVisibility(filterData)

        // The PprPay chip stands for either payment flag. For example, pprCarPay false and
        // barCodePay true still selects it.
        changeSelectionOnItem(pprPayItem, filterData.pprCarPay || filterData.barCodePay)
        changeSelectionOnItem(pprCarPayItem, filterData.pprCarPay)
        changeSelectionOnItem(barCodePayItem, filterData.barCodePay)
        changeSelectionOnItem(azsGazStationItem, filterData.azsGazStation)
        changeSelectionOnItem(carWashItem, filterData.carWash)
        changeSelectionOnItem(tireServiceItem, filterData.tireService)
    }

    private fun resolveExtendedFiltersCounterVisibility(filterData: SearchPointFilter) {
        // The badge is shown for any positive count and hidden for zero.
        if (filterData.getFiltersCount() > 0) {
            binding.counterView.animateVisible()
        } else {
            binding.counterView.animateInvisible()
        }
    }

    private fun changeSelectionOnItem(item: QuickFilterItem, itemIsSelected: Boolean) {
        // Skips items already in the wanted state, so no redundant select or redraw takes place.
        if (itemIsSelected == item.isSelected) return
        if (itemIsSelected) {
            quickFilterFastAdapter.getSelectExtension().select(item, true)
        } else {
            quickFilterFastAdapter.getSelectExtension().deselect(item)
        }

        // Finds the item's current adapter position so that only that row is redrawn.
        val position = quickFilterFastAdapter.getPosition(item)

        quickFilterFastAdapter.notifyAdapterItemChanged(position)
    }
}
