/*
 * A vertical view that shows a list of transactions in one of three states: a progress indicator,
 * a content area with the list, or an empty-list layout. showProgressBar switches to the loading
 * state. setTransactions switches back to the content area and picks the empty layout or the list
 * depending on whether the given list is empty. The list is a RecyclerView driven by a FastAdapter
 * that wraps an item adapter of transaction items, and all of it is set up once in init.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.databinding.ViewTransactionsListBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeTransactionItem
import ru.evdenia.mobileapp.utils.ViewUtils

class TransactionsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutInflater = LayoutInflater.from(getContext())
    private val itemAdapter = ItemAdapter<EmployeeTransactionItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private val binding: ViewTransactionsListBinding

    init {
        // The binding is inflated with this view as parent, so its children end up inside this
        // LinearLayout, which is then made vertical.
        binding = ViewTransactionsListBinding.inflate(layoutInflater, this)
        orientation = LinearLayout.VERTICAL

        with(binding.transactionsRecyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
                reverseLayout = false
            }

            // Zero spacing on one axis and 16 dp, converted to pixels, on the other leaves a fixed
            // gap between consecutive rows.
            addItemDecoration(
                SpacingItemDecoration(
                0,
                ViewUtils.dpToPx(context, 16)
            ))

            adapter = fastAdapter
        }

        // A click on any item shows a long toast and returns true, which marks the click as
        // handled.
        fastAdapter.onClickListener = { _, _, _, _ ->
            Toast.makeText(App.get(), "открываем ТРАНЗАКЦИЮ", Toast.LENGTH_LONG).show()

            true
        }
    }

    fun setTransactions(transactions: List<Transaction>){
        // TODO: Заполнить айтемы адаптера из List<Transaction>
        with(binding) {
            progress.gone()
            content.visible()

            // Both flags come from the same emptiness check, so the empty layout and the list
            // always receive opposite values.
            emptyTransactionsLayout.resolveVisibility(transactions.isEmpty())
            transactionsRecyclerView.resolveVisibility(transactions.isNotEmpty())
        }

        // Clearing the item adapter drops any rows left over from an earlier call.
        itemAdapter.clear()
    }

    fun showProgressBar(){
        with(binding){
            progress.visible()
            // The content area and the empty layout are both hidden, so only the progress
            // indicator shows until setTransactions is called again.
            content.gone()

            emptyTransactionsLayout.gone()
        }
    }

}
