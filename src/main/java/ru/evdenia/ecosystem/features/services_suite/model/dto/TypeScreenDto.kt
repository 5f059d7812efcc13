/*
 * Pairs a service URL with a TargetScreen value.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.TargetScreen

data class TypeScreenDto(
    val urlService: String,
    val targetServiceScreen: TargetScreen
)
