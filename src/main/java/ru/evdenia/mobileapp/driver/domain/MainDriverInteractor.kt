/*
 * Exposes a subset of repository reads as suspend functions that run on the IO dispatcher. Each
 * method wraps its call in withContext(Dispatchers.IO), forwards its arguments unchanged to the
 * single repository held by this object, and returns the ResponseResult as received. Because of
 * that switch, callers can invoke these methods from the main thread. Six of the repository's
 * operations are reachable here.
 */
package ru.evdenia.mobileapp.driver.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.repositories.MainDriverRepositoryImpl
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderResponse
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrdersCount
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

object MainDriverInteractor {
    /**
     * Created once, when the object is first used, and shared by every caller for the life of the
     * process. It is private, and nothing in this object reassigns it.
     */
    private var repository: IMainDriverRepository = MainDriverRepositoryImpl()

    suspend fun getSinglePointById(locale:String, id:String) : ResponseResult<Point> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getSinglePointById(locale, id)
        }
    }

    suspend fun getPointsByIds(cardNumber:String, idsPoint: String) : ResponseResult<List<Point>> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getPointsByIds(cardNumber, idsPoint)
        }
    }

    /**
     * Repeats the interface's null default so that callers of the interactor can also omit
     * orderIds.
     */
    suspend fun getTransactions(cardNumber: String, orderIds: String? = null): ResponseResult<List<Transaction>> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getTransactions(cardNumber, orderIds)
        }
    }

    /**
     * The name differs from the repository method it calls, getOrdersCount. The arguments are
     * passed in the same order.
     */
    suspend fun getCountOrders(stateIds: String, cardNumber:String) : ResponseResult<OrdersCount> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getOrdersCount(stateIds, cardNumber)
        }
    }

    suspend fun getFilteredOrders(cardNumber: String,
                                  orderIds: String?,
                                  stateIds: String,
                                  orderType: String,
                                  offset: Int,
                                  limit: Int,
                                  sortBy: String,
                                  sortOrder: String) : ResponseResult<OrderResponse> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getFilteredOrders(cardNumber, orderIds, stateIds, orderType, offset, limit, sortBy, sortOrder)
        }
    }

    suspend fun getServices(uuid:String, cardNumber: String) : ResponseResult<List<Service>> {
        return withContext(Dispatchers.IO) {
            return@withContext repository.getServices(uuid, cardNumber)
        }
    }
}
