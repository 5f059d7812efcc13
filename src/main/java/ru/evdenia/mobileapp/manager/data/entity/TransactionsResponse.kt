/*
 * Pairs a transaction count with a nullable transaction list and nullable analytics for the
 * result.
 */
package ru.evdenia.mobileapp.manager.data.entity

import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics

class TransactionsResponse(
    var count: Int,
    var transactions: List<ManagerTransaction>?,
    var managerTransactionAnalytics: ManagerTransactionsAnalytics?
)
