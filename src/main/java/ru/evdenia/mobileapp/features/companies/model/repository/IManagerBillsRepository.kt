/*
 * Declares the suspending contract for manager bills: creating a bill from a sum, paging through
 * user and Ppr bill lists, fetching a bill as a raw response body, deleting by id and logging a
 * payment.
 */
package ru.evdenia.mobileapp.features.companies.model.repository

import okhttp3.ResponseBody
import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto
import ru.evdenia.mobileapp.manager.data.entity.BillCreated
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

interface IManagerBillsRepository {
    suspend fun createBill(sum: Double): BillCreated
    /**
     * Offset defaults to 0, the first page, and overriding implementations inherit this default.
     */
    suspend fun getUserBills(limit: Int, offset: Int = 0): BillResponse
    /**
     * Takes the same limit and offset pair as getUserBills, with the same first-page default.
     */
    suspend fun getPprBills(limit: Int, offset: Int = 0): BillResponse
    suspend fun downloadBill(id: String): ResponseBody
    suspend fun deleteBill(id: String)
    suspend fun logPayment(logPaymentDto: LogPaymentRequestDto)
}
