/*
 * Kinds of Operation: REFILL for payments, WRITE_OFF for transactions.
 */
package ru.evdenia.mobileapp.manager.data.entity

enum class Operations {
    REFILL, WRITE_OFF
}
