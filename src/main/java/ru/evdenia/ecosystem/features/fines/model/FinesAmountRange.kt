/*
 * Optional from and to fine amounts; FinesFilter.EMPTY leaves both null.
 */
package ru.evdenia.ecosystem.features.fines.model

data class FinesAmountRange(
    val fromAmount: Long?,
    val toAmount: Long?
)
