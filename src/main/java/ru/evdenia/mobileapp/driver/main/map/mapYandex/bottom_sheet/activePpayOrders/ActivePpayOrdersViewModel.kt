/*
 * Keeps a list of active orders, each paired with the employee card that has the same card number,
 * and a per-second tick for a barcode timer. The list is loaded once when the view model is
 * created. After that it is replaced on every emission of the interactor's active-orders
 * publisher, and cards are reloaded before each rebuild. The view reads both values through the
 * observe methods. Ticks only arrive after startBarcodeChronometerJob is called, and
 * closeChronometerForBarcode stops them.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.utils.debug

class ActivePpayOrdersViewModel(
    private val activePaymentsInteractor: IActivePaymentsInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModel() {
    /**
     * One row of the list: an active order together with the card it was matched to by card
     * number.
     */
    data class ActiveOrderData(val order: OrderNew, val card: Card)

    /**
     * Each load or publisher emission replaces the whole list, and a failed load keeps the
     * previous value.
     */
    private val activeOrdersLiveData = MutableLiveData<MutableList<ActiveOrderData>>()

    private val chronometerLivedata = MutableLiveData<Unit>()
    /**
     * Holds the running tick coroutine; starting a new one cancels whatever is stored here first.
     */
    private var chronometerJob: Job? = null

    /**
     * Both coroutines run independently on viewModelScope, so whichever writes the list last
     * determines what is shown.
     */
    init {
        loadActiveOrders()
        subscribeToActiveOrdersPublisher()
    }

    private fun subscribeToActiveOrdersPublisher() {
        viewModelScope.launch {
            activePaymentsInteractor
                .getActiveOrdersPublisher()
                .collect {
                    // Errors are caught per emission, so one failed card load is logged and
                    // collection continues with the next emission.
                    try {
                        val cards = employeeCardsInteractor.loadCards(false)
                        activeOrdersLiveData.value = getActiveOrderData(cards, it)
                    } catch (e: Throwable) {
                        debug(e)
                    }
                }
        }
    }

    /**
     * Public so the view can force a refresh outside the publisher's emissions.
     */
    fun loadActiveOrders() {
        viewModelScope.launch {
            try {
                val cards = employeeCardsInteractor.loadCards(false)
                val rawOrders = activePaymentsInteractor.getActiveOrders()
                activeOrdersLiveData.value = getActiveOrderData(cards, rawOrders)
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    private fun getActiveOrderData(
        cards: List<Card>,
        rawOrders: List<OrderNew>
    ): MutableList<ActiveOrderData> {
        // Each order is paired with the first card whose number matches. An order with no
        // matching card is left out, and the remaining orders are still shown.
        return rawOrders.mapNotNull { order ->
            cards.firstOrNull { it.cardNumber == order.cardNumber }?.let { card ->
                ActiveOrderData(
                    order = order,
                    card
                )
            }
        }.toMutableList()
    }

    fun observeActiveOrders(owner: LifecycleOwner, observer: Observer<MutableList<ActiveOrderData>>) {
        activeOrdersLiveData.observe(owner, observer)
    }

    fun observeChronometer(owner: LifecycleOwner, observer: Observer<Unit>) {
        chronometerLivedata.observe(owner, observer)
    }

    /**
     * Cancels the tick coroutine; the observer is detached only when one is passed in.
     */
    fun closeChronometerForBarcode(observer: Observer<Unit>? = null) {
        chronometerJob?.cancel()
        chronometerJob = null
        if (observer != null)
            chronometerLivedata.removeObserver(observer)
    }

    fun startBarcodeChronometerJob() {
        chronometerJob?.cancel()
        // The LiveData carries Unit, so each tick only notifies observers and carries no count.
        chronometerJob = viewModelScope.launch {
            getChronometerForBarcode()
                .onCompletion {
                    // Runs when the flow ends or the job is cancelled, and clears the stored job.
                    closeChronometerForBarcode()
                }.collect {
                    chronometerLivedata.value = Unit
                }
        }
    }

    /**
     * The withContext covers only building the cold flow, so the delays and emissions run later in
     * the collecting coroutine on viewModelScope.
     */
    private suspend fun getChronometerForBarcode() = withContext(Dispatchers.IO) {
        initChronometerForBarcode()
    }

    // Emits 0 right away, then one tick per second.
    private suspend fun initChronometerForBarcode() =
        (0..Long.MAX_VALUE).asFlow()
            .onEach { delay(1000) }
            .onStart { emit(0) }
}
