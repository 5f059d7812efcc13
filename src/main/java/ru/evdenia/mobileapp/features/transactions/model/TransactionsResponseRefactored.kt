/*
 * Holds a count alongside a list of manager transaction DTOs.
 */
package ru.evdenia.mobileapp.features.transactions.model

class TransactionsResponseRefactored(
    val count: Int,
    val transactions: List<ManagerTransactionDto>,
)
