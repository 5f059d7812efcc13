/*
 * Registration modes, each carrying the exact name string used by the server.
 */
package ru.evdenia.mobileapp.features.auth.model

enum class RegistrationType(val serverName: String) {
    REGISTRATION("REGISTRATION"),
    ADD_ACCOUNT("ADD_ACCOUNT"),
}
