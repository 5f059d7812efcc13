/*
 * Maps server status strings onto enum constants.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

enum class CardActivationRequestState(val serverName: String) {
    COMPLETE("COMPLETE"),
    IN_PROCESS("IN_PROCESS"),
    NEED_PAYMENT("NEED_PAYMENT"),
    DELIVERY_PROCESS("DELIVERY_PROCESS"),
    UNKNOWN(""),
    ;

    companion object {
        /**
         * Compares each constant's serverName for an exact, case-sensitive match, so a lowercase
         * "complete" yields UNKNOWN.
         */
        fun parse(serverName: String): CardActivationRequestState {
            CardActivationRequestState.values().forEach {
                if (it.serverName == serverName)
                    return it
            }

            return UNKNOWN
        }
    }
}
