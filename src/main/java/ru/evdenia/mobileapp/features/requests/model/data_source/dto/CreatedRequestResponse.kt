/*
 * Carries a newly created request's details alongside two identifiers.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

class CreatedRequestResponse(
    val idRequest: String,
    val httpRequestId: Int,
    val newRequest: RequestDetailsDto
)
