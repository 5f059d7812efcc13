/*
 * Single click-handler callback with no arguments and no result value.
 */
package ru.evdenia.mobileapp.manager.ui

interface FinishCallback {
    fun onClick()
}
