/*
 * Loads the employee's cards once, when the view model is created, and holds the card the user
 * picked. getUserCards posts Progress, then Success with the list or Error to one LiveData.
 * changeSelectedCard stores a choice that observers of the other LiveData receive, and
 * getSelectedCardNumber reads that choice synchronously.
 */
package ru.evdenia.mobileapp.features.services_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor

class ServiceBarcodeViewModel(
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {

    private val _selectedCardNumberLiveData: MutableLiveData<Card> = MutableLiveData()
    private val _userCardsListLiveData: MutableLiveData<CardsDataResult> = MutableLiveData()

    /**
     * Because loading starts in init, it happens once per view-model instance and is not repeated
     * when the view is recreated.
     */
    init {
        getUserCards()
    }

    /**
     * Returns null until changeSelectedCard has been called.
     */
    fun getSelectedCardNumber(): Card? = _selectedCardNumberLiveData.value

    fun observeCardNumberData(owner: LifecycleOwner, observer: Observer<Card>) {
        _selectedCardNumberLiveData.observe(owner, observer)
    }

    fun observeUserCardsListData(owner: LifecycleOwner, observer: Observer<CardsDataResult>) {
        _userCardsListLiveData.observe(owner, observer)
    }

    private fun getUserCards() {
        viewModelScope.launch {
            _userCardsListLiveData.value = CardsDataResult.Progress
            try {
                val cards = employeeCardsInteractor.loadCards()
                _userCardsListLiveData.value = CardsDataResult.Success(cards)
            } catch (e: Exception) {
                _userCardsListLiveData.value = CardsDataResult.Error(e)
            }
        }
    }

    fun changeSelectedCard(selectedCard: Card) {
        // Setting value requires the main thread.
        _selectedCardNumberLiveData.value = selectedCard
    }

    sealed class CardsDataResult {
        object Progress : CardsDataResult()
        class Success(val cardsList: List<Card>) : CardsDataResult()
        class Error(val throwable: Throwable) : CardsDataResult()
    }

}
