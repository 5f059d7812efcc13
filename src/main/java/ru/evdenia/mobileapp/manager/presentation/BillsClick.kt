package ru.evdenia.mobileapp.manager.presentation

/**
 * A press on one of a bill row's buttons, with the bill's id.
 */
data class BillsClick(
    val action: ButtonActions,
    val id: String?
)
