/*
 * Holds a manager's transaction filter form and shows it to the UI as LiveData. On creation it
 * calls prepareFormData, then subscribes to the interactor's prepared-form publisher and wraps
 * each emitted filter in a Success result. Toggling the suspicious flag and clearing both write a
 * new prepared filter back through the same publisher, so the UI learns of edits through that
 * subscription. applyFilters asks the publisher to copy the prepared filter to the current one.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

class ManagerTransactionsFiltersViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    private val filtersLiveData =
        MutableLiveData<UpdateTransactionsFiltersResult>()

    init {
        // The collection runs in viewModelScope, so it lasts until the ViewModel is cleared, and
        // prepareFormData finishes before subscribing.
        viewModelScope.launch {
            managerTransactionsInteractor.formDataPublisher.prepareFormData()
            managerTransactionsInteractor
                .formDataPublisher
                .getPreparedFormDataPublisher()
                .collect { filter ->
                    updateFilters(filter)
                }
        }
    }

    fun updateFilters(filters: TransactionsFilter) {
        // This assigns value, which LiveData allows only on the main thread; viewModelScope
        // launches on the main dispatcher by default.
        filtersLiveData.value = UpdateTransactionsFiltersResult.Success(filters)
    }

    fun applyFilters() {
        viewModelScope.launch {
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormDataToCurrent()
        }
    }

    fun observeFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        filtersLiveData.observe(owner, observer)
    }

    fun setIsSuspiciousFilter(selected: Boolean) {
        viewModelScope.launch {
            // Copies the current prepared filter so every other field keeps its value and only the
            // suspicious flag changes.
            val preparedFormData = managerTransactionsInteractor.formDataPublisher
                .getPreparedFormData()
                .copy(isOnlySuspiciousTransactions = TransactionsFilterType.OnlySuspiciousTransactions(isSuspicious = selected))
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(preparedFormData)
        }
    }

    fun clearFilters() {
        viewModelScope.launch {
            managerTransactionsInteractor.formDataPublisher.applyPreparedFormData(
                TransactionsFilter.empty()
            )
        }
    }

    sealed class UpdateTransactionsFiltersResult {
        class Success(val preparedFilters: TransactionsFilter) :
            UpdateTransactionsFiltersResult()

        object Progress : UpdateTransactionsFiltersResult()

        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()
    }
}
