/*
 * Carries a service's connection step data: connection flag, roles, step texts and one button, all
 * nullable.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles

data class StepConnectionDto(
    val isServiceConnected: Boolean?,
    val serviceRoles: ServiceRoles?,
    val actionStepsText: List<String>?,
    val buttonDto: ButtonDto?
)
