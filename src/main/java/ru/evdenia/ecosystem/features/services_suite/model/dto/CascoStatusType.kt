/*
 * Enum of CASCO statuses keyed by description; parse returns the first constant whose description
 * matches, or UNKNOWN.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

enum class CascoStatusType(val description: String) {
    UNKNOWN("UNKNOWN");

    companion object {
        fun parse(description: String): CascoStatusType {
            return values().firstOrNull() {
                it.description == description
            } ?: UNKNOWN
        }
    }
}
