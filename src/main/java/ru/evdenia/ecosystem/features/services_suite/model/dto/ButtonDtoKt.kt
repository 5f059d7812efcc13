/*
 * Maps a CMS button response to a ButtonDto that carries only its text.
 */
@file:JvmName("ButtonDtoKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.ButtonResponse

internal fun ButtonResponse.mapTo() = ButtonDto(text)
