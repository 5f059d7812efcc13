/*
 * Drives a screen that shows an order's barcode: initialize picks the order to show from its
 * arguments, then a polling loop re-reads that order and publishes each copy through viewState to
 * lifecycle-bound observers. A separate chronometer coroutine sends Unit ticks to
 * chronometerLivedata about once a second; initialize starts it first, and it stops when the order
 * reaches a final state or no order can be found. Each polled order is also written back to the
 * active-orders store. refuseOrder works on whatever order viewState currently holds and reports
 * its progress through refusedOrderLiveData.
 */
package ru.evdenia.mobileapp.features.payments_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class ShowBarcodeViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    internal val activePaymentsInteractor: IActivePaymentsInteractor
) : ViewModel() {

    /**
     * Starts with showProgress true and no order; every update below uses currentState!!, which
     * relies on this initial value being set.
     */
    private val viewState = MutableLiveData(OrderViewState())
    /**
     * Has no initial value, so observers get nothing until refuseOrder runs.
     */
    private val refusedOrderLiveData = MutableLiveData<RefuseOrderResult>()
    /**
     * Every tick sets the same Unit value, but LiveData still notifies active observers on each
     * setValue, so each tick reaches them.
     */
    internal val chronometerLivedata = MutableLiveData<Unit>()
    private val closePaymentsLivedata = MutableLiveData<Unit>()
    /**
     * Holds the one running chronometer; starting a new one cancels this, and closing sets it to
     * null.
     */
    private var chronometerJob: Job? = null

    fun observeRefusedOrderResults(owner: LifecycleOwner, observer: Observer<RefuseOrderResult>) =
        refusedOrderLiveData.observe(owner, observer)

    fun observeClosePaymentsResults(owner: LifecycleOwner, observer: Observer<Unit>) =
        closePaymentsLivedata.observe(owner, observer)

    /**
     * Runs in its own coroutine so the store write does not hold up the polling loop. A final
     * state removes the order and a pending state updates it; any other state is ignored.
     */
    private fun updateRolledOrder(activeOrder: OrderNew) =
        viewModelScope.launch{
            if (listOf(
                    OrderStateNew.CANCELED,
                    OrderStateNew.EXPIRED,
                    OrderStateNew.REFUSED,
                    OrderStateNew.COMPLETED
            ).contains(activeOrder.state)) {
                activePaymentsInteractor.removeActiveOrder(activeOrder)
            } else if (listOf(
                    OrderStateNew.IN_PROCESS,
                    OrderStateNew.NOT_READY,
                    OrderStateNew.READY
                ).contains(activeOrder.state)) {
                activePaymentsInteractor.updateActiveOrder(activeOrder)
            }
        }

    /**
     * Does nothing until an order has been loaded into viewState.
     */
    fun refuseOrder() {
        val currentOrder = viewState.value?.order
        if (currentOrder != null){
            viewModelScope.launch {
                try {
                    refusedOrderLiveData.value = RefuseOrderResult.Progress
                    val order = OrderRequestNew.mapFrom(currentOrder)
                    val refuseOrderResult = paymentsInteractor.refuseOrder(order)
                    // Success is judged only by a non-null "id" entry in the returned result.
                    val orderId = refuseOrderResult["id"]
                    if (orderId != null) {
                        refusedOrderLiveData.value = RefuseOrderResult.SuccessRefusedOrder
                    } else {
                        refusedOrderLiveData.value = RefuseOrderResult.DataError
                    }
                } catch (e: Throwable) {
                    // Cancellation, such as the ViewModel being cleared, is not reported as an
                    // error.
                    if (e !is CancellationException) {
                        refusedOrderLiveData.value = RefuseOrderResult.DataError
                    }
                }
            }
        }
    }

    sealed class RefuseOrderResult {
        data object Progress: RefuseOrderResult()
        data object SuccessRefusedOrder : RefuseOrderResult()
        data object DataError : RefuseOrderResult()
    }

    fun observeChronometer(owner: LifecycleOwner, observer: Observer<Unit>) =
        chronometerLivedata.observe(owner, observer)

    /**
     * Can be called repeatedly. The reference is cleared at once, so when the cancelled job's
     * onCompletion runs it no longer matches and does not close again.
     */
    fun closeChronometerForBarcode() {
        chronometerJob?.cancel()
        chronometerJob = null
    }

    private fun startBarcodeChronometerJob() {
        // Cancels any earlier ticker, so calling initialize twice leaves only one running.
        chronometerJob?.cancel()
        chronometerJob = viewModelScope.launch {
            // Captured so that an old job finishing late cannot clear the reference to a newer
            // chronometer.
            val thisJob = coroutineContext[Job]
            getChronometerForBarcode()
                .onCompletion {
                    // Runs on normal end and on cancellation, so the job reference is cleared
                    // while it still points to this chronometer.
                    if (chronometerJob === thisJob) closeChronometerForBarcode() }
                .collect {
                    chronometerLivedata.value = Unit
                }
        }
    }

    /**
     * Only builds the cold flow; collection and its delays run in the collector's context, the
     * viewModelScope dispatcher, which is why the ticks can set LiveData values directly.
     */
    private suspend fun getChronometerForBarcode() = withContext(Dispatchers.IO) {
        initChronometerForBarcode()
    }

    /**
     * onStart emits at once and each range element follows a one-second delay, so ticks arrive at
     * 0 s, 1 s, 2 s and so on, with no practical end.
     */
    private suspend fun initChronometerForBarcode(): Flow<Long> =
        (0..Long.MAX_VALUE).asFlow()
            .onEach { delay(1000) }
            .onStart { emit(0) }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<OrderViewState>) =
        viewState.observe(owner, observer)

    data class OrderViewState(
        val showProgress: Boolean = true,
        val order: OrderNew? = null,
        val throwable: Throwable? = null,
        val dataError: Boolean = false
    )


    /**
     * With both an id and a card, for example "A1" and "C9", it polls order A1 for card C9 and
     * ignores activeOrder. If either is missing, a saved order is used first, then a lookup by
     * card. With no order and no card, it stops the chronometer and flags a data error.
     */
    fun initialize(idActiveOrder: String?, cardNumber: String?, activeOrder: OrderNew?) {
        startBarcodeChronometerJob()
        when {
            idActiveOrder == null || cardNumber == null -> if (activeOrder != null) {
                loadDataForSavedOrder(activeOrder)
            } else if (cardNumber != null) {
                loadDataByCardNumber(cardNumber)
            } else {
                closeChronometerForBarcode()
                viewState.update { currentState ->
                    currentState!!.copy(dataError = true)
                }
            }

            else -> loadDataForNewOrder(activeOrderId = idActiveOrder, cardNumber = cardNumber)
        }
    }

    private fun loadDataByCardNumber(cardNumber: String) {
        viewModelScope.launch {
            try {
                val allOrders = activePaymentsInteractor.getAllActiveOrdersByCards(cardNumber)
                // When no active order is found for the card, the chronometer stops and a data
                // error is shown.
                if (allOrders.isNotEmpty()) {
                    // With several active orders for the card, only the first is shown.
                    loadDataForSavedOrder(allOrders.first())
                } else {
                    closeChronometerForBarcode()
                    viewState.update { currentState ->
                        currentState!!.copy(showProgress = false, dataError = true)
                    }
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    viewState.update { currentState ->
                        currentState!!.copy(showProgress = false, throwable = e)
                    }
                }
            }
        }
    }

    private fun loadDataForSavedOrder(order: OrderNew) {
        viewModelScope.launch {
            // Shows the saved copy at once; the first poll then replaces it with fresh data.
            viewState.update { currentState ->
                currentState!!.copy(showProgress = true, order = order)
            }
            viewState.update { currentState ->
                currentState!!.copy(showProgress = false)
            }
            // Polling uses the saved order's own id and card number.
            startOrderStateFetching(order.id, order.cardNumber)
        }
    }

    private fun loadDataForNewOrder(activeOrderId: String, cardNumber: String) {
        viewModelScope.launch {
            try {
                viewState.update { currentState ->
                    currentState!!.copy(showProgress = true)
                }
                // This returns as soon as the polling coroutine is launched, so errors from the
                // loop are handled in that coroutine's own catch, not here.
                startOrderStateFetching(activeOrderId, cardNumber)
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    viewState.update { currentState ->
                        currentState!!.copy(showProgress = false, throwable = e)
                    }
                }
            }
        }
    }

    // Polls the order until it reaches a final state; pending orders are polled more often
    private fun startOrderStateFetching(activeOrderId: String, cardNumber: String) =
        viewModelScope.launch {
            try {
                while (isActive) {
                    // Errors thrown here end the loop and are shown through throwable.
                    val order = activePaymentsInteractor.getActiveOrderById(activeOrderId, cardNumber)
                    viewState.update { currentState ->
                        currentState!!.copy(showProgress = false, order = order)
                    }

                    val state = order.state
                    if (state != null) {
                        // Each poll writes the order back to the active-orders store.
                        updateRolledOrder(order)
                        if(needRemoveOrder(state)) {
                            closeChronometerForBarcode()
                            // Cancels this coroutine, so the delay below throws
                            // CancellationException, which the catch ignores; the loop ends.
                            this.cancel()
                        }
                    }

                    // For example, a NOT_READY order is polled again after 1 s, while a READY
                    // order or a null state waits 4 s.
                    delay(when (order.state) {
                        OrderStateNew.NOT_READY, OrderStateNew.IN_PROCESS -> 1000L
                        else -> 4000L
                    })
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    viewState.update { currentState ->
                        currentState!!.copy(showProgress = false, throwable = e)
                    }
                }
            }
        }

    sealed class LoadActiveOrderResult {
        class Progress(val order: OrderNew?) : LoadActiveOrderResult()
        class SuccessOrder(val order: OrderNew) : LoadActiveOrderResult()
        object DataError : LoadActiveOrderResult()
        class Error(val throwable: Throwable) : LoadActiveOrderResult()
    }

    /**
     * Uses the same four states as the removal branch of updateRolledOrder, so an order in a final
     * state is removed from the store and also ends polling.
     */
    private fun needRemoveOrder(orderState: OrderStateNew): Boolean =
        listOf(OrderStateNew.CANCELED, OrderStateNew.EXPIRED, OrderStateNew.REFUSED, OrderStateNew.COMPLETED).contains(orderState)
}
