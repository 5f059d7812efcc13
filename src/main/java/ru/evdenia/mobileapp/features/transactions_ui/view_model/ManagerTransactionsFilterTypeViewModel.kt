/*
 * Runs a transaction-type filter screen. On creation it emits Progress, loads the type list
 * through the interactor (cached after the first success) and the current prepared filter from its
 * formDataPublisher, then emits Success or Error on one LiveData. The screen subscribes with
 * observeTypeFiltersData and writes choices back through setSelectedTransactionTypesFilters.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFilterTypeViewModel(private val managerTransactionsInteractor: IManagerTransactionsInteractor) : ViewModel() {

    sealed class UpdateTypeFiltersResult {
        class Success(
            val currentFilter: TransactionsFilter,
            val availableCarFilters: List<TransactionTypeData>
        ) : UpdateTypeFiltersResult()

        object Progress : UpdateTypeFiltersResult()

        class Error(val throwable: Throwable) : UpdateTypeFiltersResult()
    }

    /**
     * Stays null if the fetch throws, so only a successful load is cached.
     */
    private var availableTypeFilters: List<TransactionTypeData>? = null
    private val typeFiltersLiveData = MutableLiveData<UpdateTypeFiltersResult>()

    init {
        updateFilters()
    }

    // Loads the type filters once and reuses the cached list afterwards
    private suspend fun loadAvailableTransactionTypeFilters(): List<TransactionTypeData> {
        if (availableTypeFilters == null) {
            availableTypeFilters = managerTransactionsInteractor.getTransactionTypesFilterItems()
        }
        return availableTypeFilters ?: emptyList()
    }

    private fun updateFilters() {
        // viewModelScope runs on the main dispatcher, so setting value directly on the LiveData is
        // allowed here.
        viewModelScope.launch {
            try {
                // Progress is posted before any suspending call, so observers see loading before
                // Success or Error.
                typeFiltersLiveData.value = UpdateTypeFiltersResult.Progress
                val typeFilters = loadAvailableTransactionTypeFilters()
                val currentFilter = managerTransactionsInteractor.formDataPublisher.getPreparedFormData()
                typeFiltersLiveData.value = UpdateTypeFiltersResult.Success(currentFilter, typeFilters)
            } catch (e: Throwable) {
                typeFiltersLiveData.value = UpdateTypeFiltersResult.Error(e)
            }
        }
    }

    /**
     * LiveData replays the latest result to a new observer.
     */
    fun observeTypeFiltersData(owner: LifecycleOwner, observer: Observer<UpdateTypeFiltersResult>) {
        typeFiltersLiveData.observe(owner, observer)
    }

    /**
     * Emits nothing new on typeFiltersLiveData, so observers still hold the last Success until
     * updateFilters runs again.
     */
    fun setSelectedTransactionTypesFilters(selectedFilters: List<TransactionTypeData>) {
        viewModelScope.launch {
            // copy keeps every other field of the prepared filter and swaps only the type
            // selection.
            val prepared = managerTransactionsInteractor.formDataPublisher.getPreparedFormData().copy(
                transactionsType = TransactionsFilterType.TransactionsTypes(itemList = selectedFilters)
            )
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(prepared)
        }
    }

}
