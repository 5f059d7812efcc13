package ru.evdenia.ecosystem.features.services_suite.model.dto

import java.io.Serializable

/**
 * The connect button of a service's connection steps; only its text is shown.
 */
data class ButtonDto(
    val text: String
) : Serializable
