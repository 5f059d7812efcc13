/*
 * Service states matched by the name the server sends; each serverStatusName equals its constant's
 * name.
 */
package ru.evdenia.mobileapp.features.domain

enum class ServiceStatus(val serverStatusName: String) {
    ON(serverStatusName = "ON"),
    OFF_AUTO_ENABLING("OFF_AUTO_ENABLING"),
    OFF_MANUAL_ENABLING("OFF_MANUAL_ENABLING"),
    AUTO_ON_REQUEST_IN_PROCESS("AUTO_ON_REQUEST_IN_PROCESS"),
    MANUAL_ON_REQUEST_IN_PROCESS("MANUAL_ON_REQUEST_IN_PROCESS"),
    OFF_REQUEST_IN_PROCESS(serverStatusName = "OFF_REQUEST_IN_PROCESS"),
    PRE_REQUEST_IN_PROCESS("PRE_REQUEST_IN_PROCESS");

    companion object {
        /**
         * Null or any unmatched name maps to OFF_AUTO_ENABLING; parse("ON") gives ON, while
         * parse("on") falls back since the match is case-sensitive.
         */
        fun parse(serverStatusName: String?): ServiceStatus =
            values().firstOrNull { it.serverStatusName == serverStatusName }
                ?: OFF_AUTO_ENABLING
    }
}
