/*
 * Posts payment log records. The leading slash resolves /v1/acquiring from the host root, not the
 * base-URL path.
 */
package ru.evdenia.mobileapp.features.companies.model.data_source

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto

interface ILogPaymentApi {
    @POST("/v1/acquiring")
    suspend fun logPayment(@Body logPaymentDto: LogPaymentRequestDto)
}
