/*
 * Callback pair that a touch-driven view uses to switch parent scrolling off and on.
 */
package ru.evdenia.mobileapp.manager.presentation.transactions.view.map

interface ScrollViewStateChanged {
    fun onScrollDisabled()
    fun onScrollEnabled()
}
