/*
 * Read-only, Serializable description of one column: its products, lock and active state, an
 * optional unpaid order, and postpay and carwash flags.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable

data class TrkColumnConfig(
    val columnId: String,
    val columnNumber: Int,
    val columnLocked: Boolean,
    val postpay: Boolean? = false,
    val isCarwashType1: Boolean? = false,
    val isCarwash: String? = null,
    val products: List<TrkProduct>,
    val unpaidOrder: TrkUnpaidOrder?,
    val active: Boolean
) : Serializable
