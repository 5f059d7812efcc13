package ru.evdenia.mobileapp.manager.ui

/**
 * CustomSnackbar calls this when the inflated snackbar_view is clicked.
 */
interface ClickSnackbarCallback {
    fun onClick()
}
