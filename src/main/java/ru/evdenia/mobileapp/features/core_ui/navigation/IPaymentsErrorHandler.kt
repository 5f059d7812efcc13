package ru.evdenia.mobileapp.features.core_ui.navigation

/**
 * A payments flow that shows the errors raised by its screens.
 */
interface IPaymentsErrorHandler {

    fun onHandleError(throwable: Throwable)
}
