/*
 * Loads the employee's cards once, at creation, and publishes the load as Progress, then Success
 * or Error, through one LiveData, while a second LiveData holds the card the user picked.
 * changeSelectedCard sets that choice, observers follow it, and selectedCardNumber reads it
 * directly, returning null until a card is chosen.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor

/**
 * ViewModel для списка истории оплаты.
 */
class PprPayHistoryViewModel(
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {

    private val _selectedCardNumberLiveData = MutableLiveData<Card>()
    val selectedCardNumber: Card? get() = _selectedCardNumberLiveData.value

    private val _userCardsListLiveData = MutableLiveData<CardsDataResult>()

    fun observeCardNumberData(owner: LifecycleOwner, observer: Observer<Card>) {
        _selectedCardNumberLiveData.observe(owner, observer)
    }

    fun observeUserCardsListData(owner: LifecycleOwner, observer: Observer<CardsDataResult>) =
        _userCardsListLiveData.observe(owner, observer)

    init {
        getUserCards()
    }

    private fun getUserCards() {
        viewModelScope.launch {
            // Progress is set before the load so observers can show loading; assigning value is
            // allowed here because viewModelScope runs on the main thread.
            _userCardsListLiveData.value =
                CardsDataResult.Progress
            try {
                val cards = employeeCardsInteractor.loadCards()
                _userCardsListLiveData.value =
                    CardsDataResult.Success(cards)
            } catch (e: Exception) {
                _userCardsListLiveData.value =
                    CardsDataResult.Error(e)
            }
        }
    }

    /**
     * Uses setValue, so call it on the main thread.
     */
    fun changeSelectedCard(selectedCard: Card) {
        _selectedCardNumberLiveData.value = selectedCard
    }

    sealed class CardsDataResult {
        object Progress : CardsDataResult()
        class Success(val cardsList: List<Card>) : CardsDataResult()
        class Error(val throwable: Throwable) : CardsDataResult()
    }
}
