/*
 * Pairs the mapped fines with the length value from the list response.
 */
package ru.evdenia.ecosystem.features.fines_ui.model

data class FinesListDto(
    val finesList: List<FinesDto>,
    val length: Int,
)
