/*
 * Serializable user roles keyed by server name. parse returns the role whose name matches and
 * throws NoSuchElementException when no role matches.
 */
package ru.evdenia.mobileapp.features.auth.model

import java.io.Serializable

enum class UserRole(val serverName: String) : Serializable {
    EMPLOYEE_BY_PHONE("EMPLOYEE_BY_PHONE"),
    MANAGER("MANAGER"),
    EMPLOYEE_BY_CARD("EMPLOYEE_BY_CARD"),
    PRECLIENT("PRECLIENT"),
    ANONYMOUS("ANONYMOUS");

    companion object {
        fun parse(serverName: String): UserRole {
            return values().first { it.serverName == serverName }
        }
    }
}
