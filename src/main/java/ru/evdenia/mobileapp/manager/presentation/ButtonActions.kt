package ru.evdenia.mobileapp.manager.presentation

/**
 * The buttons of a bill row.
 */
enum class ButtonActions {
    DELETE,
    DOWNLOAD,
    SHARE
}
