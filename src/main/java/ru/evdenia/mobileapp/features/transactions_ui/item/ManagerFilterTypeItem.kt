package ru.evdenia.mobileapp.features.transactions_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData

/**
 * Элемент списка, который отображает тип списания/поступления в
 * контексте раскрывающегося списка в окне фильтров.
 */
class ManagerFilterTypeItem(
    /**
     * Тип списания/поступления в формате [TransactionTypeData]
     */
    val transactionType: TransactionTypeData
) : AbstractBindingItem<ItemManagerFilterMultiSelectBinding>() {

    /**
     * Вызывается при создании ViewBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerFilterMultiSelectBinding =
        ItemManagerFilterMultiSelectBinding.inflate(inflater, parent, false)

    /**
     * Вызывается при привязке View в [binding] к данным этого объекта [ManagerFilterTypeItem]
     */
    override fun bindView(binding: ItemManagerFilterMultiSelectBinding, payloads: List<Any>) {
        // isSelected is the adapter's selection state for this item, so the checkbox follows that
        // state each time the row is bound.
        binding.filterItemNameTextView.text = transactionType.name
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    /**
     * Вызывается при отвязке View в [binding]
     */
    override fun unbindView(binding: ItemManagerFilterMultiSelectBinding) {
        // Cleared so a recycled view shows neither the previous type's name nor its check state.
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }

    /**
     * The adapter's view type; it must stay distinct from other item kinds so that they never
     * share a view holder.
     */
    override val type: Int
        get() = R.id.itemManagerFilter
}
