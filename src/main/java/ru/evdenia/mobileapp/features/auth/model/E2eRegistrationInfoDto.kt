/*
 * Serializable registration details. Every field has a default, either an empty string or UNKNOWN,
 * so the class can be built with no arguments.
 */
package ru.evdenia.mobileapp.features.auth.model

import java.io.Serializable
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType

data class E2eRegistrationInfoDto(
    val inn: String = "",
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val companyName: String = "",
    val businessType: BusinessLegalType = BusinessLegalType.UNKNOWN
) : Serializable
