/*
 * invoke takes a PIN code and answers with a Boolean, and hasPinCode is a separate query.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ICheckPinCodeUseCase {
    suspend operator fun invoke(pinCode: String): Boolean

    suspend fun hasPinCode(): Boolean
}
