/*
 * Wraps a nested transaction warning response under transMessages, possibly null.
 */
package ru.evdenia.mobileapp.manager.data.entity

class TransactionsWarningResponse (
    var transMessages: TransactionWarningResponse?
)
