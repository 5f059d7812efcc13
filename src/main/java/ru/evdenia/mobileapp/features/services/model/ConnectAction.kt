/*
 * Pairs each connect choice with the integer sent to the server.
 */
package ru.evdenia.mobileapp.features.services.model

enum class ConnectAction(val serverValue: Int) {
    SWITCH_ON(1),
    SWITCH_OFF(0)
}
