/*
 * Declares the bill operations: paged listing of user and PPR bills, creating, downloading as a
 * raw response body, deleting, and logging a payment.
 */
package ru.evdenia.mobileapp.features.companies.interactor

import okhttp3.ResponseBody
import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto
import ru.evdenia.mobileapp.manager.data.entity.BillCreated
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

interface IManagerBillsInteractor {
    /**
     * Paging starts at offset 0 when not given, and limit sets the page size.
     */
    suspend fun getUserBills(limit: Int, offset: Int = 0): BillResponse
    suspend fun getPprBills(limit: Int, offset: Int = 0): BillResponse
    suspend fun createAndGetBill(sum: Double, ): BillResponse
    suspend fun createBill(sum: Double): BillCreated
    suspend fun downloadBill(id: String): ResponseBody
    suspend fun deleteBill(id: String)
    suspend fun logPayment(logPaymentDto: LogPaymentRequestDto)
}
