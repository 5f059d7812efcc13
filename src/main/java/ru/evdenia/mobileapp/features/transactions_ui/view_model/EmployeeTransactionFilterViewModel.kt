/*
 * Connects the transaction filter form to the interactor's form-data publisher. initialize() must
 * be called first: it prepares the form data, then collects the prepared-data stream and posts
 * each emitted filter to the LiveData as Success, which the screen reads through
 * observeFiltersData. applyFilters() passes the prepared filter to applyCurrentFormData, and
 * clearFilters() overwrites the prepared filter with TransactionsFilter.empty().
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class EmployeeTransactionFilterViewModel(
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
): ViewModel() {

    sealed class UpdateTransactionsFiltersResult {
        class Success(val preparedFilters: TransactionsFilter): UpdateTransactionsFiltersResult()
        class Error(val throwable: Throwable): UpdateTransactionsFiltersResult()
        object Progress: UpdateTransactionsFiltersResult()
    }

    private val filterLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    fun initialize() {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // calling initialize a second time starts a second collection.
        viewModelScope.launch {
            transactionsInteractor.formDataPublisher.prepareFormData()
            transactionsInteractor.formDataPublisher.getPreparedFormDataPublisher().collect {
                updateFilters(it)
            }
        }
    }

    private fun updateFilters(filters: TransactionsFilter) {
        // Setting value directly needs the main thread, which viewModelScope's default dispatcher
        // provides.
        filterLiveData.value = UpdateTransactionsFiltersResult.Success(filters)
    }

    fun observeFiltersData(owner: LifecycleOwner, observer: Observer<UpdateTransactionsFiltersResult>) {
        filterLiveData.observe(owner, observer)
    }

    fun applyFilters() {
        viewModelScope.launch {
            val filters = transactionsInteractor.formDataPublisher.getPreparedFormData()
            transactionsInteractor.formDataPublisher.applyCurrentFormData(filters)
        }
    }

    fun clearFilters() {
        viewModelScope.launch {
            transactionsInteractor.formDataPublisher.applyPreparedFormData(
                TransactionsFilter.empty()
            )
        }
    }
}
