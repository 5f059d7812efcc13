/*
 * Checks a card number and a card password in separate suspend calls, next to a mutable
 * confirmedCardNumber.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ICheckCardCredentialsUseCase {
    var confirmedCardNumber: String

    fun clearData()

    suspend fun checkCardNumber(cardNumber: String)

    suspend fun checkCardPassword(password: String)
}
