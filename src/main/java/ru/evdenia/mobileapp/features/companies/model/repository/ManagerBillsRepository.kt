/*
 * Forwards payment logging to ILogPaymentApi and each other bill operation it implements to
 * IManagerBillsApi, wrapping every forwarded call in errorFactory.executeSuspend so both APIs
 * share one error path. The class keeps no state, and paging arguments pass through unchanged, so
 * callers track offsets themselves.
 */
package ru.evdenia.mobileapp.features.companies.model.repository

import okhttp3.ResponseBody
import ru.evdenia.mobileapp.features.companies.model.data_source.ILogPaymentApi
import ru.evdenia.mobileapp.features.companies.model.data_source.IManagerBillsApi
import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.manager.data.entity.BillCreated
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

class ManagerBillsRepository(
    private val managerBillsApi: IManagerBillsApi,
    private val logPaymentApi: ILogPaymentApi,
    private val errorFactory: ICommonErrorFactory,
): IManagerBillsRepository {
    /**
     * Kotlin forbids an override from redeclaring a default, so a caller omitting offset still
     * gets 0 from the interface.
     */
    override suspend fun getUserBills(limit: Int, offset: Int): BillResponse {
        return errorFactory.executeSuspend { managerBillsApi.getUserBills(limit, offset) }
    }

    override suspend fun getPprBills(limit: Int, offset: Int): BillResponse {
        return errorFactory.executeSuspend { managerBillsApi.getPprBills(limit, offset) }
    }

    override suspend fun createBill(sum: Double): BillCreated {
        return errorFactory.executeSuspend { managerBillsApi.createBill(sum) }
    }

    override suspend fun downloadBill(id: String): ResponseBody {
        TODO("Not yet implemented")
    }

    override suspend fun deleteBill(id: String) {
        // The function returns Unit, so the caller learns of success only by this call returning
        // instead of throwing.
        errorFactory.executeSuspend { managerBillsApi.deleteBill(id) }
    }

    override suspend fun logPayment(logPaymentDto: LogPaymentRequestDto) {
        errorFactory.executeSuspend { logPaymentApi.logPayment(logPaymentDto) }
    }
}
