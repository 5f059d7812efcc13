/*
 * Single-method contract shared by the keygen classes, each of which returns one password string.
 */
package ru.evdenia.mobileapp.features.auth.keygen

interface IPasswordGenerator {
    fun generate(): String
}
