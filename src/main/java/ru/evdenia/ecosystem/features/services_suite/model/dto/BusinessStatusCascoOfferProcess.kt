/*
 * Enum of CASCO offer-process states keyed by server name; parse scans the constants and returns
 * the first whose serverName equals the input, else UNKNOWN.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

enum class BusinessStatusCascoOfferProcess(val serverName: String) {
    UNKNOWN("");

    companion object {
        fun parse(serverName: String): BusinessStatusCascoOfferProcess {
            return values().firstOrNull() {
                it.serverName == serverName
            } ?: UNKNOWN
        }
    }
}
