/*
 * Shared string key constants for a security code entry and the version-two accounts entry.
 */
package ru.evdenia.mobileapp.manager.domain.accounts

const val SECURITY_CODE2 = "security_code2"
const val ACCOUNTS_KEY_V2 = "ACCOUNTS_V2"
