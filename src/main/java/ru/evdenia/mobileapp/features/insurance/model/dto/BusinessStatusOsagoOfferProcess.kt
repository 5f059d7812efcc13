/*
 * Models a server-reported offer process status as an enum keyed by its wire string.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

enum class BusinessStatusOsagoOfferProcess(
    val serverName: String
) {
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETE("COMPLETE"),
    TIMEOUT("TIMEOUT"),
    UNKNOWN("");

    companion object {
        /**
         * Exact, case-sensitive match; any unmatched input yields UNKNOWN.
         */
        fun parse(serverName: String) = BusinessStatusOsagoOfferProcess.entries.firstOrNull {
            it.serverName == serverName
        } ?: UNKNOWN
    }
}
