/*
 * Renders one transaction analytics category as a list row with its name, an optional volume and a
 * sum. bindView hides the volume line when the category has no amount and formats both numbers
 * with formatNumberTailIfNecessary. unbindView only clears the texts.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeTransactionAnaliticsCategoryBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsCategories
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class EmployeeTransactionAnaliticsCategoryItem(
    val category: EmployeeTransactionsCategories
) : AbstractBindingItem<ItemEmployeeTransactionAnaliticsCategoryBinding>() {
    override val type: Int
        get() = R.id.itemEmployeeTransactionCategory

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeTransactionAnaliticsCategoryBinding {

        return ItemEmployeeTransactionAnaliticsCategoryBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun bindView(
        binding: ItemEmployeeTransactionAnaliticsCategoryBinding,
        payloads: List<Any>
    ) {
        binding.categoryNameTextView.text = category.name

        // Visibility is decided on every bind from whether amount is present, so a row recycled
        // from a category with a volume does not keep showing it.
        binding.categoryAmountTextView.resolveVisibility(category.amount != null)
        category.amount?.let { volume ->
            val unit = category.amountUnit ?: "л"
            binding.categoryAmountTextView.text =
                "${formatNumberTailIfNecessary(volume)} $unit"
        }

        // The formatted sum is the format argument of the employee_transactions_price string
        // resource.
        binding.categorySumTextView.text = binding.root.context.getString(
            R.string.employee_transactions_price,
            formatNumberTailIfNecessary(category.sum)
        )
    }

    override fun unbindView(binding: ItemEmployeeTransactionAnaliticsCategoryBinding) {
        binding.categoryNameTextView.text = ""
        binding.categoryAmountTextView.text = ""
        binding.categorySumTextView.text = ""
    }
}
