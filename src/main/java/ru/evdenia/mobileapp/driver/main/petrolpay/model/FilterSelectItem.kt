/*
 * Binds one filter option to a chip in a FastAdapter list: the chip shows the FilteredItem's name,
 * and its checked state mirrors itemSelected.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ChipItemBinding
import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem

class FilterSelectItem(var item: FilteredItem) : AbstractBindingItem<ChipItemBinding>() {

    override fun bindView(binding: ChipItemBinding, payloads: List<Any>) {
        // Clears any listener left on a recycled chip so that setting isChecked below cannot fire
        // it.
        binding.filterChip.setOnCheckedChangeListener(null)
        binding.filterChip.isChecked = item.itemSelected
        binding.filterChip.text = item.itemName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ChipItemBinding {
        return ChipItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.filter_chip
}
