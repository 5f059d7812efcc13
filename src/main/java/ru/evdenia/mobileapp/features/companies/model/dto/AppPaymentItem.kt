/*
 * One Serializable payment line, with amount kept apart from price and quantity.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import java.io.Serializable

data class AppPaymentItem(
    val name: String,
    val price: Long,
    val quantity: Double,
    val amount: Long
) : Serializable
