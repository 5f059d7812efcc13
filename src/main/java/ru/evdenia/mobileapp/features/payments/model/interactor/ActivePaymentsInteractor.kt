/*
 * Keeps an in-memory list of active orders for a set of cards and publishes snapshots of it as a
 * flow. initialize fills the list from the repository once; updateActiveOrder, removeActiveOrder
 * and cleanActiveOrders then edit that shared list and emit a copy through the replayed flow, so
 * late subscribers get the latest state. The lookups by id or by cards go straight to the
 * repository and leave the cache alone.
 */
package ru.evdenia.mobileapp.features.payments.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository

class ActivePaymentsInteractor(
    private val paymentsRepository: IPaymentsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IActivePaymentsInteractor {

    private val activeOrderPublisher = MutableStateFlow<OrderNew?>(null)
    private val removeOrderPublisher = MutableStateFlow<OrderNew?>(null)
    /**
     * Replays the last list to each new collector; the extra buffer slot lets an emit complete
     * without waiting while a collector is still busy.
     */
    private val activeOrdersPublisher = MutableSharedFlow<List<OrderNew>>(
        replay = 1,
        extraBufferCapacity = 1
    )
    private var activeOrders: MutableList<OrderNew>? = null

    override suspend fun initialize(cardNumbers: List<String>) {
        withContext(defaultDispatcher) {
            // Later calls return early until cleanActiveOrders sets the cache back to null.
            if (activeOrders != null) return@withContext

            // For example, ["1111", "2222"] becomes "1111,2222".
            val allCardsNumberString = cardNumbers.joinToString(",")
            activeOrders = paymentsRepository.getAllActiveOrders(allCardsNumberString).toMutableList()
            // Emits a copy so later edits to the cache do not change lists collectors already
            // hold.
            activeOrdersPublisher.emit(activeOrders?.toList() ?: emptyList())
        }
    }

    override suspend fun getActiveOrderById(orderId: String, cardNumber: String): OrderNew {
        return withContext(defaultDispatcher) {
            return@withContext paymentsRepository.getOrderById(orderId, cardNumber)
        }
    }

    override suspend fun getAllActiveOrdersByCards(cardNumbers: String): List<OrderNew> {
        return withContext(defaultDispatcher) {
            return@withContext paymentsRepository.getAllActiveOrders(cardNumbers)
        }
    }

    override suspend fun getActiveOrdersByCards(cardList: List<Card>): List<OrderNew> {
        return withContext(defaultDispatcher) {
            val allCardsNumberString = cardList.joinToString(",") { it.cardNumber }
            return@withContext paymentsRepository.getAllActiveOrders(allCardsNumberString)
        }
    }

    override suspend fun updateActiveOrder(order: OrderNew?) {
        order?.let {
            // Matching uses equals on OrderNew; if the cache is null, nothing is stored and an
            // empty list is emitted.
            val currentOrderIndex = activeOrders?.indexOf(order) ?: -1
            if (currentOrderIndex >= 0) {
                activeOrders?.set(currentOrderIndex, order)
            } else {
                activeOrders?.add(order)
            }
        }

        activeOrdersPublisher.emit(activeOrders?.toList() ?: emptyList())
    }

    override suspend fun cleanActiveOrders() {
        // The list publisher emits an empty list here, so its replay drops the last list.
        activeOrders = null
        activeOrderPublisher.emit(null)
        activeOrdersPublisher.emit(emptyList())
    }

    override suspend fun removeActiveOrder(order: OrderNew) {
        // Drops every cached order with the same id.
        activeOrders?.removeIf { it.id == order.id }
        activeOrdersPublisher.emit(activeOrders?.toList() ?: emptyList())
    }

    override suspend fun getActiveOrdersPublisher(): Flow<List<OrderNew>> {
        return activeOrdersPublisher
    }

    override fun getActiveOrders(): List<OrderNew> {
        // Returns the cached list itself rather than a copy, or an empty list when nothing is
        // loaded.
        return activeOrders ?: ArrayList()
    }

}
