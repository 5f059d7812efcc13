/*
 * Compound view that lists fuel services as a vertical column of checkboxes. setServices fills the
 * list and ticks the entries that are already selected. Each tap flips one item's flag, reports
 * the whole new selection through filterChangeListener and rebinds that row. The selection is kept
 * only in the items' isSelected flags.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.databinding.ViewFuelFilterChooserBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.home_ui.common.item.SelectedFuelFilterItem

class FuelFilterChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding = ViewFuelFilterChooserBinding.inflate(layoutInflater, this)
    private val itemAdapter = ItemAdapter<SelectedFuelFilterItem>()

    private val fastAdapter = FastAdapter.with(itemAdapter)
    var filterChangeListener: ((selectedServiceList: List<Service>) -> Unit)? = null

    init {
        with(binding.filterRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = fastAdapter
        }
        // The flag is flipped before the listener runs, so the listener receives a selection that
        // includes this tap. notifyItemChanged then rebinds the row so the checkbox shows the new
        // state.
        fastAdapter.onClickListener = { _, adapter, item, i ->
            item.isSelected = !item.isSelected
            filterChangeListener?.invoke(getSelectedServices())
            fastAdapter.notifyItemChanged(i)
            true
        }
    }

    /**
     * Selection is matched by serviceId, so a selected Service need not be the same instance as
     * the available one. Selected services missing from availableServices are dropped. Example:
     * available ids 1, 2 and 3 with selected ids 2 and 5 give a single ticked row, for id 2.
     */
    fun setServices(availableServices: List<Service>, selectedServices: List<Service>) {
        itemAdapter.clear()
        val selectedServiceIdList = selectedServices.map { it.serviceId }
        itemAdapter.add(
            availableServices.map {
                SelectedFuelFilterItem(it).apply {
                    if (isSelected) {
                    }
                    if (selectedServiceIdList.contains(it.serviceId)) {
                        isSelected = true
                    }
                }
            })
    }

    /**
     * Returns services in list order, not in the order they were ticked.
     */
    fun getSelectedServices() = itemAdapter.adapterItems.filter { it.isSelected }
        .map { it.service }

}
