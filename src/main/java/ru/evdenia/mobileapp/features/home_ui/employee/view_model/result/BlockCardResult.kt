/*
 * States of a card-blocking request: in progress, failed with a cause, or succeeded.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model.result

sealed class BlockCardResult {
    object Progress : BlockCardResult()
    class Error(val throwable: Throwable) : BlockCardResult()
    class Success : BlockCardResult()
}
