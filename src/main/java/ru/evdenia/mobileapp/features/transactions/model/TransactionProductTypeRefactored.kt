/*
 * Numeric product codes matched against transType. UNKNOWN, with code 999, is the fallback when no
 * other code matches.
 */
package ru.evdenia.mobileapp.features.transactions.model

import java.io.Serializable

enum class TransactionProductTypeRefactored(val id: Int) : Serializable {
    SERVICE(1), FUEL(2), VISA(3), AGREEMENT(4), FINES(5), VC(6), PARKING(7), UNKNOWN(999)
}
