package ru.evdenia.mobileapp.manager.presentation

/**
 * Receives the button a user pressed on a bill row.
 */
interface BillCallback {
    fun onBillClicked(billsClick: BillsClick)
}
