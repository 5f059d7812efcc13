/*
 * Loads the employee's cards and the current transactions filter, and publishes them to observers
 * through LiveData as progress, success or error states. Loading starts once, when the view model
 * is created. Selecting cards writes a copy of the filter, with only its card list replaced, back
 * to the transactions interactor's form data publisher. After the first successful load, the card
 * list is cached in memory.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class EmployeeTransactionsFilterCardViewModel(
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {

    private val cardFiltersLiveData = MutableLiveData<UpdateTransactionsFiltersResult>()

    /**
     * Null means the cards have not been loaded yet. An empty result is still cached, so it is not
     * fetched again.
     */
    private var availableCardFilters: List<Card>? = null

    init {
        updateFilters()
    }

    private suspend fun loadAvailableEmployeeFilters(): List<Card> {
        return if (availableCardFilters != null) availableCardFilters ?: listOf()
        else {
            // Sorting by a boolean puts false before true, so cards with stateId 1 come first.
            // Because the sort is stable, each group keeps the interactor's order.
            val cards = employeeCardsInteractor.loadCards().sortedBy { it.stateId != 1 }
            availableCardFilters = cards
            return availableCardFilters ?: listOf()
        }
    }

    private fun updateFilters() {
        viewModelScope.launch {
            try {
                // Progress is emitted first, so observers see it before any result or error
                // arrives.
                cardFiltersLiveData.value = UpdateTransactionsFiltersResult.Progress
                val currentFilter = loadAvailableEmployeeFilters()
                // If the prepared form data is not a TransactionsFilter, this cast throws, and the
                // catch block reports it as Error.
                val selectedFilters = transactionsInteractor.formDataPublisher.getPreparedFormData() as TransactionsFilter
                cardFiltersLiveData.value = UpdateTransactionsFiltersResult.Success(selectedFilters, currentFilter)
            } catch (ex: Throwable) {
                cardFiltersLiveData.value = UpdateTransactionsFiltersResult.Error(ex)
            }
        }
    }

    fun observeCardFiltersData(
        owner: LifecycleOwner,
        observer: Observer<UpdateTransactionsFiltersResult>
    ) {
        cardFiltersLiveData.observe(owner, observer)
    }

    fun setSelectedCardFilters(selectedFilters: List<Card>) {
        viewModelScope.launch {
            val currentData = transactionsInteractor.formDataPublisher.getPreparedFormData() as TransactionsFilter
            // Because copy is used, every other field of the filter keeps its current value.
            val newData = currentData.copy(cards = TransactionsFilterType.Cards(selectedFilters))
            transactionsInteractor.formDataPublisher.applyPreparedFormData(newData)
        }
    }

    sealed class UpdateTransactionsFiltersResult {

        class Success(
            val currentFilter: TransactionsFilter,
            val availableCardFilters: List<Card>
        ) : UpdateTransactionsFiltersResult()

        class Error(val throwable: Throwable) : UpdateTransactionsFiltersResult()

        object Progress : UpdateTransactionsFiltersResult()

    }

}
