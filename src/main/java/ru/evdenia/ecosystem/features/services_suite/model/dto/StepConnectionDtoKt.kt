/*
 * Maps a StepConnectionResponse into a StepConnectionDto. isServiceEnabled becomes
 * isServiceConnected, step objects reduce to their text, and only the first button is kept. A null
 * role or list stays null.
 */
@file:JvmName("StepConnectionDtoKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.StepConnectionResponse
import ru.evdenia.mobileapp.features.cms.model.response.mapTo

fun StepConnectionResponse.mapTo(): StepConnectionDto {
    return StepConnectionDto(
        isServiceConnected = isServiceEnabled,
        serviceRoles = userRole?.mapTo(),
        actionStepsText = actionStepsText?.map { it.text },
        buttonDto = buttons?.firstOrNull()?.mapTo()
    )
}
