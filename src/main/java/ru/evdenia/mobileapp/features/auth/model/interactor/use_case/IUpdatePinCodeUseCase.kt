/*
 * A suspend invoke that takes a PIN code string and returns nothing.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IUpdatePinCodeUseCase {
    suspend operator fun invoke(pinCode: String)
}
