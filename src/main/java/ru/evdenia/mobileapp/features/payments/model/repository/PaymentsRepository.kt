/*
 * Implements the payments repository by passing each call straight to IPaymentsApi and returning
 * its result unchanged. Every method wraps its call in the same try/catch: any Throwable from the
 * API goes to IErrorFactory.createFromException, and what that builds is thrown in its place.
 * Callers therefore see the factory's error, not the raw one. The class keeps no state beyond its
 * two constructor collaborators, so calls don't depend on each other's order.
 */
package ru.evdenia.mobileapp.features.payments.model.repository

import java.io.IOException
import org.json.JSONException
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.features.core.error.IErrorFactory
import ru.evdenia.mobileapp.features.payments.model.data_source.IPaymentsApi
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayAvailabilityRequest

class PaymentsRepository(
    private val paymentsApi: IPaymentsApi,
    private val errorFactory: IErrorFactory
) : IPaymentsRepository {

    override suspend fun getAllActiveOrders(cardNumbers: String?): List<OrderNew> {
        try {
            return paymentsApi.getAllActiveOrders(
                cardNumbers = cardNumbers
            )
        } catch (e: Throwable) {
            // Catching Throwable rather than only IOException means parsing and other runtime
            // errors are converted by the factory too.
            throw errorFactory.createFromException(e)
        }
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun getFilteredOrders(
        cardNumber: String?,
        orderId: String?,
        stateIds: String?,
        orderTypes: String?,
        offset: Int,
        limit: Int,
        sortBy: String?,
        sortOrder: String?
    ): List<OrderNew> {
        try {
            // Named arguments match the eight parameters, six of them nullable Strings, to the API
            // by name rather than position, so reordering either signature can't silently swap
            // filters.
            return paymentsApi.getFilteredOrders(
                cardNumber = cardNumber,
                orderId = orderId,
                stateIds = stateIds,
                orderTypes = orderTypes,
                offset = offset,
                limit = limit,
                sortBy = sortBy,
                sortOrder = sortOrder
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun getOrderById(orderId: String?, cardNumber: String?): OrderNew {
        try {
            // Unlike the filtered call, arguments go by position here, so orderId must stay first
            // and cardNumber second in the API's signature.
            return paymentsApi.getOrderById(orderId, cardNumber)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun createOrChangeOrder(order: OrderRequestNew?): HashMap<String, String> {
        try {
            return paymentsApi.createOrChangeOrder(order)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun createTrkOrder(order: OrderRequestNew?): HashMap<String, String> {
        try {
            // Uses the same request type and map result as createOrChangeOrder, but is routed to
            // the API's separate createTrkOrder call.
            return paymentsApi.createTrkOrder(order)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun getPointConfigById(pointId: String?): PointConfigDTO {
        try {
            // The repository's getPointConfigById maps onto the API's getConfigPointById; only the
            // word order differs.
            return paymentsApi.getConfigPointById(pointId)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun getColumnsByStationId(stationId: String?): MutableList<TrkColumnConfig> {
        try {
            return paymentsApi.getColumnsByStationId(stationId)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    /**
     * Like the methods above, this one returns the API's non-null result.
     */
    override suspend fun isPPayAvailable(): PPayAvailabilityRequest {
        try {
            return paymentsApi.isPPayAvailable()
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }
}
