/*
 * Lists OSAGO status values, each with a description equal to its constant name.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

enum class OsagoStatusType(
    val description: String,
) {
    RENEWAL("RENEWAL"),
    EXPIRED("EXPIRED"),
    EXPIRING("EXPIRING"),
    ACTUAL("ACTUAL"),
    NOT_FOUND("NOT_FOUND"),
    UNKNOWN("UNKNOWN")
}
