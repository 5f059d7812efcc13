/*
 * Wraps the nullable last debit transaction, which only the class itself can set.
 */
package ru.evdenia.mobileapp.manager.data.entity

class LastTransactionResponse {
    var lastDebitTransaction: LastTransaction? = null
        private set
}
