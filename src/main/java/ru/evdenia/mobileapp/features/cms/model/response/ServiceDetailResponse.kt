/*
 * Wraps a single detail record under the JSON key "data".
 */
package ru.evdenia.mobileapp.features.cms.model.response

data class ServiceDetailResponse(
    val data: DetailServiceCmsResponse
)
