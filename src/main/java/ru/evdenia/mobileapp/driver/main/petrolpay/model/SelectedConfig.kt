/*
 * Mutable, Serializable holder for one pending selection; every field except extendedId is
 * nullable, and postPay starts false, not null.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable
import java.math.BigDecimal

data class SelectedConfig(
    var cardNumber: String? = null,
    var column: GasColumnDTO? = null,
    var service: ServiceDTO? = null,
    var amount: BigDecimal? = null,
    var volume: BigDecimal? = null,
    var postPay: Boolean? = false,
    var extendedId: String = ""
) : Serializable
