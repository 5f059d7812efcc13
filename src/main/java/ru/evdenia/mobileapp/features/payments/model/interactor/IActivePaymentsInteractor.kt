/*
 * Declares the active-orders contract: load once from card numbers, look up orders by id or by
 * cards, edit the held list and observe it through a flow, with getActiveOrders the only method
 * that is not suspend.
 */
package ru.evdenia.mobileapp.features.payments.model.interactor

import kotlinx.coroutines.flow.Flow

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew

interface IActivePaymentsInteractor {
    suspend fun initialize(cardNumbers: List<String>)
    suspend fun getActiveOrderById(orderId: String, cardNumber: String): OrderNew
    suspend fun getAllActiveOrdersByCards(cardNumbers: String): List<OrderNew>
    suspend fun getActiveOrdersByCards(cardList: List<Card>): List<OrderNew>
    suspend fun updateActiveOrder(order: OrderNew?)
    suspend fun cleanActiveOrders()
    suspend fun removeActiveOrder(order: OrderNew)
    suspend fun getActiveOrdersPublisher(): Flow<List<OrderNew>>
    fun getActiveOrders(): List<OrderNew>
}
