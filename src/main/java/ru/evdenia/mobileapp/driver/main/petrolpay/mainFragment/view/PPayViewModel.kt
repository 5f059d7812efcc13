/*
 * Loads the card holder's finished orders into historyOrders and then enriches them with fuel
 * point details and transactions. getAllOrders or getFilteredHistoryOrders fetches a page and
 * hands it to updateHistoryFilteredOrderList, which merges it into historyOrders using the shared
 * OrderFilters counters. It then starts getPointsFromBase and getTransactions, which change orders
 * in place and post the list again when they finish. Progress, errors and list updates reach the
 * UI as one-shot Event values in LiveData. lastCardNumber must be set first, because every loader
 * returns at once while it is null.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.NetworkViewModel
import ru.evdenia.mobileapp.driver.domain.MainDriverInteractor
import ru.evdenia.mobileapp.driver.main.petrolpay.model.Order
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderFilters
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderResponse
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorEntity
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult
import ru.evdenia.mobileapp.utils.Event

class PPayViewModel : NetworkViewModel() {

    var interactor = MainDriverInteractor
    var lastCardNumber: String? = null

    /**
     * Later pages are appended to the same list object that was already posted, while a first page
     * or an empty result assigns a fresh list.
     */
    var historyOrders: MutableList<Order> = mutableListOf()
    val showProgressBarPPayEvent = MutableLiveData<Event<Unit>>()
    val dismissProgressBarPPayEvent = MutableLiveData<Event<Unit>>()
    val dismissProgressBarAfterTimeEvent = MutableLiveData<Event<Long>>()
    val showWarningNotAuthPPEvent = MutableLiveData<Event<Unit>>()

    var isLoadingStarted: Boolean = false
    val updateHistoryOrderEvent = MutableLiveData<Event<List<Order>>>()
    /**
     * Set to true once any load error has gone through processErrorsAndShow; nothing in this class
     * sets it back.
     */
    var errorWasShown = false

    /**
     * Sends the distinct, non-empty idPoint values as one string (orders with "A", "A", "B" give
     * "A;B;"). Each point that comes back is attached to matching orders, and the list is posted
     * again only if at least one order matched. On failure, only the progress bar is hidden.
     */
    private fun getPointsFromBase() {
        val cardNumber = lastCardNumber ?: return
        var filterStringToApi = ""
        val groupedByPointId = historyOrders.groupBy { it.idPoint }
        groupedByPointId
            .filter { it.key?.isNotEmpty() == true }
            .forEach { filterStringToApi += "${it.key};" }
        // If no order carries a point id, no request is made.
        if (filterStringToApi.isNotEmpty()) {
            viewModelScope.launch {
                val pointsFromRequest = interactor.getPointsByIds(cardNumber, filterStringToApi)
                if (pointsFromRequest is ResponseResult.Success) {
                    var isExistOnPage = false
                    pointsFromRequest.data.forEach { point ->
                        //наити сделки с конечными пунктами заправки
                        val getDealsWithPoint =
                            historyOrders.filter { order ->
                                (order.pointListFullData == null && order.points?.isEmpty() == false && order.points?.contains(
                                    point.id
                                ) == true) ||
                                        (point.terminals?.filter { order.points?.contains(it.idCont) == true }
                                            ?.isNotEmpty() == true)
                            }
                        // Each matching order gets a one-element list holding this point. An order
                        // matched through a terminal is matched even when it already has data, so
                        // a later matching point replaces an earlier one.
                        getDealsWithPoint.forEach { order ->
                            order.pointListFullData = mutableListOf(point)
                            isExistOnPage = true
                        }
                    }
                    if (isExistOnPage) {
                        updateHistoryOrderEvent.value = Event(historyOrders)
                    }
                } else {
                    dismissProgressBarPPayEvent.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Falls back to the four final states when OrderFilters.stateIds is empty. Paging and sorting
     * come from OrderFilters, so the caller must set offset before calling.
     */
    fun getFilteredHistoryOrders(orderId: String = "") {
        if (lastCardNumber == null) return

        showProgressBarPPayEvent.value = Event(Unit)
        val stateIdsForHistory = if (OrderFilters.stateIds.isNotEmpty())
            OrderFilters.stateIds else "COMPLETED, CANCELED, REFUSED, EXPIRED"
        val cardNumber = lastCardNumber as String

        viewModelScope.launch {
            val result = interactor.getFilteredOrders(
                cardNumber,
                orderId,
                stateIdsForHistory,
                OrderFilters.orderTypes,
                OrderFilters.offset,
                OrderFilters.limit,
                OrderFilters.sortBy,
                OrderFilters.sortOrder
            )
            if (result is ResponseResult.Success) {
                updateHistoryFilteredOrderList(result.data, cardNumber, orderId)
            } else {
                val errorEntities = result.toErrorEntity()
                dismissProgressBarPPayEvent.value = Event(Unit)
                processErrorsAndShow(errorEntities)
            }
        }
    }

    /**
     * An Unauthorized error raises an extra warning event before the error is passed on to
     * handleErrorsPetrolPay.
     */
    private fun processErrorsAndShow(errorEntities: ErrorEntity?) {
        errorWasShown = true
        dismissProgressBarPPayEvent.value = Event(Unit)
        if (errorEntities is ErrorEntity.Unauthorized) {
            showWarningNotAuthPPEvent.value = Event(Unit)
        }
        handleErrorsPetrolPay(errorEntities)
    }

    /**
     * Saves the response counts into OrderFilters, then either clears the list, inserts a single
     * order or merges a page. After that it posts the list and starts both enrichment requests.
     */
    fun updateHistoryFilteredOrderList(orderResponse: OrderResponse, cardNumber: String, orderId: String? = null) {
        if (lastCardNumber == null) return
        OrderFilters.totalFilteredCount = orderResponse.totalCount
        OrderFilters.filteredCount = orderResponse.count
        val orderList = orderResponse.orders
        isLoadingStarted = false
        // A total of zero clears the list and skips enrichment, even if earlier pages were loaded.
        if (OrderFilters.totalFilteredCount == 0) {
            historyOrders = mutableListOf()
            updateHistoryOrderEvent.value = Event(historyOrders)
            dismissProgressBarPPayEvent.value = Event(Unit)
            return
        }

        if (orderList.isNullOrEmpty() && historyOrders.isEmpty()) {
            historyOrders = mutableListOf()
            updateHistoryOrderEvent.value = Event(historyOrders)
            dismissProgressBarPPayEvent.value = Event(Unit)
            return
        }

        // A single order asked for by its id and not yet in the list goes to the top and bumps the
        // counts, instead of replacing the page.
        if (!orderId.isNullOrEmpty() && orderList?.size == 1 && !historyOrders.contains(orderList[0])) {
            historyOrders.add(0, orderList[0])
            OrderFilters.countsPlus()
            dismissProgressBarPPayEvent.value = Event(Unit)
        } else if (orderList != null) {
            // Offset 0 is a new first page, so it replaces the list; offset 20, for example,
            // appends the next page after the first 20 orders.
            if (OrderFilters.offset == 0) historyOrders = mutableListOf()
            historyOrders.addAll(orderList)

        }
        updateHistoryOrderEvent.value = Event(historyOrders)
        // Both calls run their requests in the background and post the list again on their own, so
        // the UI can receive up to three updates for one page.
        getPointsFromBase()
        getTransactions()
        // Asks the UI to hide the progress bar 1000 ms later, giving the enrichment requests time
        // to arrive.
        dismissProgressBarAfterTimeEvent.value = Event(1000L)
    }

    /**
     * Runs the count request and the page request at the same time, always for the four final
     * states. A failed count sets OrderFilters.totalCount to -1. If both requests fail, the error
     * from the page request is the one shown.
     */
    fun getAllOrders(orderId: String? = null) {
        if (lastCardNumber == null) return

        showProgressBarPPayEvent.value = Event(Unit)
        val cardNumber = lastCardNumber as String
        viewModelScope.launch {
            val requestCountOrders = async {
                interactor.getCountOrders(
                    "REFUSED,COMPLETED,CANCELED, EXPIRED",
                    lastCardNumber!!
                )
            }
            val requestFilteredOrders = async {
                interactor.getFilteredOrders(
                    cardNumber,
                    orderId,
                    "COMPLETED, CANCELED, REFUSED, EXPIRED",
                    OrderFilters.orderTypes,
                    OrderFilters.offset,
                    OrderFilters.limit,
                    OrderFilters.sortBy,
                    OrderFilters.sortOrder
                )
            }

            // Both results are awaited before anything is handled, so the page appears only after
            // the count request has also finished.
            val responseForRequestFilteredOrders = requestFilteredOrders.await()
            val responseForCountOrders = requestCountOrders.await()
            if (responseForCountOrders is ResponseResult.Success) {
                OrderFilters.totalCount = responseForCountOrders.data.count ?: 0
            } else {
                OrderFilters.totalCount = -1
            }


            if (responseForRequestFilteredOrders is ResponseResult.Success) {
                // LiveData.value must be set on the main thread; this keeps that guaranteed.
                withContext(Dispatchers.Main){
                    updateHistoryFilteredOrderList(responseForRequestFilteredOrders.data, cardNumber, orderId)
                }
            }

            // If the page loaded but the count failed, the page is still shown and the error is
            // reported as well.
            if (responseForRequestFilteredOrders is ResponseResult.Error || responseForCountOrders is ResponseResult.Error) {
                withContext(Dispatchers.Main){
                    dismissProgressBarPPayEvent.value = Event(Unit)
                    val errorEntities = if (responseForRequestFilteredOrders is ResponseResult.Error)
                        responseForRequestFilteredOrders.toErrorEntity() else responseForCountOrders.toErrorEntity()
                    processErrorsAndShow(errorEntities)
                }
            }
        }
    }

    /**
     * Collects the ids of completed orders that have a trnGuid but no transactions yet, for
     * example "12,15,". It fetches their transactions and posts the list only if some order was
     * filled in. On failure, nothing is posted.
     */
    fun getTransactions() {
        if (lastCardNumber == null) return

        var isTransactionsExist = false

        val cardNumber = lastCardNumber as String
        var ordersIds = ""
        historyOrders?.filter { it.state == "COMPLETED" && it.trnGuid != null && it.transactions == null }
            ?.forEach { ordersIds += "${it.id}," }
        if (ordersIds.isNotEmpty()) {
            viewModelScope.launch {
                val transactions = MainDriverInteractor.getTransactions(cardNumber, ordersIds)
                if (transactions is ResponseResult.Success) {
                    // The filter runs again after the response arrives. Each such order gets a
                    // list, possibly empty, so it is not asked for again.
                    historyOrders?.filter { it.state == "COMPLETED" && it.trnGuid != null && it.transactions == null }
                        ?.forEach { item ->
                            item.transactions =
                                transactions.data.filter { it.orderId == item.id }
                            isTransactionsExist = true
                        }
                }
                if (isTransactionsExist) {
                    updateHistoryOrderEvent.value = Event(historyOrders)
                }
            }
        }
    }
}
