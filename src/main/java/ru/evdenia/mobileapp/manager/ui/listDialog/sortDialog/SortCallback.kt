/*
 * Callback that SortDialog passes into SortAdapter, receiving a SortItem and its position.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

interface SortCallback {
    fun onSortingChanged(sortItem: SortItem, position: Int)
}
