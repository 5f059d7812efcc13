/*
 * Wraps a nullable list whose warning entries may also be null.
 */
package ru.evdenia.mobileapp.manager.data.entity

class TransactionWarningResponse {
    val data: List<TransactionWarning?>? = null
}
