/*
 * Numeric money-flow codes that typeId is matched against; 1 is debit and 2 is refund.
 */
package ru.evdenia.mobileapp.features.transactions.model

import java.io.Serializable

enum class TransactionMoneyFlowType(val id: Int) : Serializable {
    DEBIT(1), REFUND(2)
}
