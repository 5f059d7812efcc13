/*
 * Drives a screen that shows one order. initialize picks a loading path from whichever arguments
 * are set. Each path fills the OrderViewState held in LiveData, then hands the order id and card
 * number to startOrderStateFetching. That function keeps a single polling job, replacing any
 * earlier one; the job rereads the order every two seconds, publishes it and mirrors it into the
 * active-orders store until a final state is reached. refuseOrder reports its progress through a
 * second LiveData and restarts polling, possibly under a new id from the response.
 */
package ru.evdenia.mobileapp.features.payments_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.SimpleOrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class ShowTrkOrderViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor,
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
    private val mapInteractor: IMapInteractor
) : ViewModel() {

    /**
     * Holds the screen state. Every change is a copy of the previous value, so fields not named in
     * a copy keep their values.
     */
    private val viewState = MutableLiveData(OrderViewState())
    /**
     * Holds the latest refusal step. The polling loop reads it, so a Process value here makes
     * polling stop.
     */
    private val refusedOrderLiveData = MutableLiveData<RefuseOrderState>()
    /**
     * At most one polling job is kept, because startOrderStateFetching cancels the previous job
     * before storing a new one.
     */
    private var orderStateJob: Job? = null

    /**
     * A null column or service name makes the !! throw NullPointerException, which the calling
     * coroutine's catch turns into an error state.
     */
    private fun getOrderConfigurationForSavedOrder(
        order: OrderNew
    ): SimpleOrderConfiguration {
        val columnName = order.gasColumn.name
        val serviceName = order.service.name
        val quantity = order.quantity
        val amount = order.amount
        return SimpleOrderConfiguration(columnName!!, serviceName!!, amount, quantity)
    }

    /**
     * Here a missing column or service becomes an empty name instead of throwing, unlike the
     * saved-order variant above.
     */
    private fun getOrderConfigurationForNewOrder(
        configuration: OrderConfiguration
    ): SimpleOrderConfiguration {
        val columnName = configuration.column?.name ?: ""
        val serviceName = configuration.service?.name ?: ""
        val volume = configuration.volume
        val amount = configuration.amount
        return SimpleOrderConfiguration(columnName, serviceName, amount, volume)
    }

    /**
     * Mirrors a polled order into the active-orders store. The four final states remove it, the
     * three live states update it, and any other state leaves the store unchanged. The write runs
     * in its own coroutine, so cancelling the polling job does not stop a write that has already
     * started.
     */
    private fun updateRolledOrder(activeOrder: OrderNew) {
        viewModelScope.launch {
            when (activeOrder.state) {
                OrderStateNew.CANCELED,
                OrderStateNew.EXPIRED,
                OrderStateNew.REFUSED,
                OrderStateNew.COMPLETED -> {
                    activePaymentsInteractor.removeActiveOrder(activeOrder)
                }

                OrderStateNew.IN_PROCESS,
                OrderStateNew.NOT_READY,
                OrderStateNew.READY -> {
                    activePaymentsInteractor.updateActiveOrder(activeOrder)
                }

                else -> Unit
            }
        }
    }

    /**
     * Lists the same four final states as the removal branch above. A true result ends polling.
     */
    private fun needRemoveOrder(orderState: OrderStateNew): Boolean {
        val removalStatuses = listOf(
            OrderStateNew.CANCELED,
            OrderStateNew.EXPIRED,
            OrderStateNew.REFUSED,
            OrderStateNew.COMPLETED
        )
        return removalStatuses.contains(orderState)
    }

    /**
     * Sets refusal to in progress first, which makes a running poll cancel itself on its next
     * pass. If the response carries a String id, polling restarts under that id, otherwise under
     * the old one. On failure, polling restarts with the current order so the screen keeps
     * updating.
     */
    fun refuseOrder() {
        viewModelScope.launch {
            try {
                refusedOrderLiveData.value = RefuseOrderState.Process

                // With no loaded order, the coroutine returns and the refusal state stays at
                // Process.
                val order = viewState.value?.order ?: return@launch
                val result: HashMap<*, *> = paymentsInteractor.refuseOrder(
                    OrderRequestNew.mapFrom(order)
                )
                refusedOrderLiveData.value = RefuseOrderState.RefuseResult

                when {
                    // A non-String id makes the cast throw ClassCastException, which the catch
                    // below reports as Error.
                    result["id"] as String? != null -> {
                        startOrderStateFetching(result["id"] as String, order.cardNumber)
                    }

                    else -> {
                        startOrderStateFetching(order.id, order.cardNumber)
                    }
                }

            } catch (e: Throwable) {
                refusedOrderLiveData.value = RefuseOrderState.Error(e)
                viewState.value?.order?.let { startOrderStateFetching(it.id, it.cardNumber) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<OrderViewState>) {
        this.viewState.observe(owner, observer)
    }

    fun observeRefuseOrderResult(owner: LifecycleOwner, observer: Observer<RefuseOrderState>) {
        this.refusedOrderLiveData.observe(owner, observer)
    }

    /**
     * Arguments are checked in order. An id together with a card means a just-created order, and
     * orderConfiguration must then be non-null or the !! throws. Failing that, a passed order is
     * used. Failing that, a card alone triggers a lookup. With nothing usable, dataError is set.
     */
    fun initialize(idActiveOrder: String?, cardNumber: String?, activeOrder: OrderNew?, orderConfiguration: OrderConfiguration?) {
        when {
            idActiveOrder != null && cardNumber != null -> loadDataForNewOrder(
                idActiveOrder,
                cardNumber,
                orderConfiguration!!
            )

            activeOrder != null -> loadDataForSavedOrder(activeOrder)
            cardNumber != null -> loadDataByCardNumber(cardNumber)
            else -> viewState.update { it.copy(dataError = true) }
        }
    }

    private fun loadDataByCardNumber(cardNumber: String) {
        viewModelScope.launch {
            try {
                val activeOrders =
                    activePaymentsInteractor.getAllActiveOrdersByCards(cardNumbers = cardNumber)
                // Only the first active order for the card is shown. An empty list is reported as
                // a data error.
                if (activeOrders.isNotEmpty()) {
                    loadDataForSavedOrder(activeOrders.first())
                } else {
                    viewState.update { it.copy(showProgress = false, dataError = true) }
                }
            } catch (e: Throwable) {
                // Kotlin coroutine cancellation exceptions extend this class, so a cancellation,
                // such as when the ViewModel is cleared, is not shown as an error.
                if (e !is CancellationException)
                    viewState.update { it.copy(showProgress = false, throwable = e) }
            }
        }
    }

    /**
     * Shows the order and its summary at once with progress on. It then loads the map point and
     * the service name, matched by service id among the card's service filters. serviceName stays
     * null when no filter matches.
     */
    private fun loadDataForSavedOrder(order: OrderNew) {
        viewModelScope.launch {
            try {
                viewState.update {
                    it.copy(
                        showProgress = true,
                        showBenzuberWarning = true,
                        order = order,
                        orderConfiguration = getOrderConfigurationForSavedOrder(order)
                    )
                }

                // The language passed to the map lookup is fixed.
                val apiLanguage = "ru"
                val pointResponse = mapInteractor.getSinglePointById(apiLanguage, order.idPoint)
                val serviceList =
                    transactionsInteractor.loadAvailableServiceFilters(order.cardNumber)
                val serviceName = serviceList.find {
                    it.serviceId == order.service.id
                }?.name

                viewState.update {
                    it.copy(
                        showProgress = false,
                        locationPoint = pointResponse,
                        serviceName = serviceName
                    )
                }
                startOrderStateFetching(order.id, order.cardNumber)
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    viewState.update { it.copy(showProgress = false, throwable = e) }
            }
        }
    }

    private fun loadDataForNewOrder(
        activeOrderId: String,
        cardNumber: String,
        orderConfiguration: OrderConfiguration
    ) {
        viewModelScope.launch {
            try {
                viewState.update {
                    // The point configuration's orderBefore flag is saved before the state copy is
                    // built. A null configuration leaves the saved flag unchanged.
                    paymentsInteractor.getPointConfiguration()?.let {
                        setNeedShowWarningTakePistolsBefore(needShow = it.orderBefore)
                    }
                    it.copy(
                        showProgress = true,
                        showBenzuberWarning = true,
                        locationPoint = orderConfiguration.selectedPoint,
                        orderConfiguration = getOrderConfigurationForNewOrder(orderConfiguration),
                        serviceName = orderConfiguration.service?.name
                    )
                }
                // The point and service here come from the configuration, so no network lookup
                // happens before polling starts.
                startOrderStateFetching(activeOrderId, cardNumber)
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    viewState.update { it.copy(showProgress = false, throwable = e) }
            }
        }
    }

    /**
     * Reads the flag written by setNeedShowWarningTakePistolsBefore, including the value stored by
     * loadDataForNewOrder.
     */
    fun checkNeedShowWarningTakePistolsBefore(): Boolean {
        return paymentsInteractor.getNeedShowWarningTakePistolsBefore()
    }

    private fun startOrderStateFetching(activeOrderId: String, cardNumber: String) {
        orderStateJob?.cancel()
        orderStateJob = viewModelScope.launch {
            try {
                // Polls the order every 2 seconds until it is finished or a refusal is in progress
                while (isActive) {
                    // A refusal in progress cancels this job. The current pass still fetches once,
                    // and the following delay then throws CancellationException, which ends the
                    // loop.
                    if (refusedOrderLiveData.value is RefuseOrderState.Process) {
                        this.cancel()
                    }
                    val order = activePaymentsInteractor.getActiveOrderById(
                        orderId = activeOrderId, cardNumber = cardNumber
                    )

                    // Each successful fetch clears progress and replaces the order, even when the
                    // order's state is null.
                    viewState.update { it.copy(showProgress = false, order = order) }
                    // A null state skips both the store update and the stop check, so polling
                    // continues.
                    order.state?.let {
                        updateRolledOrder(order)
                        // Example: an order that goes from READY to COMPLETED is fetched at about
                        // 0 s and 2 s. The COMPLETED pass removes it from the store and cancels
                        // the job, so no third fetch happens.
                        if (needRemoveOrder(it)) {
                            this.cancel()
                        }
                    }
                    delay(2000L)
                }
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    viewState.update { it.copy(showProgress = false, throwable = e) }
            }
        }
    }

    fun setNeedShowWarningTakePistolsBefore(needShow: Boolean) {
        paymentsInteractor.setNeedShowWarningTakePistolsBefore(needShow)
    }

    /**
     * Error carries the failure. Process and RefuseResult are singletons, so observers tell the
     * states apart by type.
     */
    sealed class RefuseOrderState {
        class Error(val throwable: Throwable) : RefuseOrderState()
        data object Process : RefuseOrderState()
        data object RefuseResult : RefuseOrderState()
    }

    /**
     * The defaults describe the loading screen before any data arrives: progress shown, nothing
     * loaded, no error.
     */
    data class OrderViewState(
        val showProgress: Boolean = true,
        val showBenzuberWarning: Boolean = false,
        val locationPoint: Point? = null,
        val order: OrderNew? = null,
        val orderConfiguration: SimpleOrderConfiguration? = null,
        val serviceName: String? = null,
        val throwable: Throwable? = null,
        val dataError: Boolean = false
    )

}
