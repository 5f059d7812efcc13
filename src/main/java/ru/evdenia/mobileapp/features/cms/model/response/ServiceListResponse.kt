/*
 * Wraps the list of service records under the JSON key "data".
 */
package ru.evdenia.mobileapp.features.cms.model.response

data class ServiceListResponse(
    val data: List<ServiceResponse>
)
