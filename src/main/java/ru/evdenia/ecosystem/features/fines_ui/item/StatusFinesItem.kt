/*
 * Shows one fine-status filter row in a FastAdapter list: a checkbox that mirrors the item's
 * selection and a label chosen from the wrapped FineWebState. bindView fills the row on each bind,
 * and unbindView resets both views so a recycled row carries nothing stale.
 */
package ru.evdenia.ecosystem.features.fines_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.ecosystem.features.fines.model.FineWebState
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowStatusFinesBinding

class StatusFinesItem(val fineWebState: FineWebState) : AbstractBindingItem<RowStatusFinesBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowStatusFinesBinding {
        return RowStatusFinesBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: RowStatusFinesBinding, payloads: List<Any>) {
        val ctx = binding.root.context
        // The checkbox is redrawn from FastAdapter's isSelected flag on every bind, so it holds no
        // state of its own.
        binding.statusCheckBox.isChecked = this.isSelected
        // Any other state changes no text and leaves whatever the label already showed.
        when (this.fineWebState) {
            FineWebState.BY_DRIVER -> {
                binding.statusTextView.text = ctx.getString(R.string.fines_web_state_by_driver)
            }
            FineWebState.PAID -> {
                binding.statusTextView.text = ctx.getString(R.string.fines_web_state_paid)
            }
            FineWebState.NOT_PAID -> {
                binding.statusTextView.text = ctx.getString(R.string.fines_web_state_not_paid)
            }
            else -> {}
        }
    }

    override fun unbindView(binding: RowStatusFinesBinding) {
        binding.statusCheckBox.isChecked = false
        binding.statusTextView.text = ""
    }

    /**
     * FastAdapter uses this id to tell this row's view type apart from other items.
     */
    override val type: Int
        get() = R.id.rowStatusFines

}
