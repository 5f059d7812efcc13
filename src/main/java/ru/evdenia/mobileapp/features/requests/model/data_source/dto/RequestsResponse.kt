/*
 * Pairs a returned list of request details with two server-reported counts.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

class RequestsResponse(
    val count: Int,
    val requests: List<RequestDetailsDto>,
    val totalCount: Int
)
