/*
 * Holds one service's details. promotionalCode is the only nullable field.
 */
package ru.evdenia.ecosystem.features.services_suite.model.data_source.response

data class ServiceDetailsResponse(
    val id: String,
    val hasConnect: Boolean,
    val promotionalCode: String?,
    val serviceLink: String
)
