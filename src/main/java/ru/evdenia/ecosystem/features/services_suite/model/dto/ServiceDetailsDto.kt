/*
 * Carries a service's connection state, promotional code and link, built from a data-source
 * response through the companion factory.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse

data class ServiceDetailsDto(
    val id: String,
    val hasConnect: Boolean,
    val promotionalCode: String?,
    val serviceLink: String
) {
    companion object {
        /**
         * Copies each field one-to-one, so a null promotionalCode stays null.
         */
        fun mapFrom(serviceDetailsResponse: ServiceDetailsResponse) = with(serviceDetailsResponse) {
            ServiceDetailsDto(
                id = id,
                hasConnect = hasConnect,
                promotionalCode = promotionalCode,
                serviceLink = serviceLink
            )
        }
    }
}
