/*
 * Describes one linked transaction line; amount is the only non-null field, and Serializable lets
 * instances pass through Java serialization.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction

import java.io.Serializable
import java.math.BigDecimal

data class LinkedTransactions(
    private val idTrans: String?,
    val serviceName: String?,
    val amount: BigDecimal,
    val sum: BigDecimal?,
    val price: BigDecimal?,
    val unitName: String?,
    val currencyUnitName: String?
) : Serializable
