/*
 * Holds a mutable phone next to clearData and returns an AuthType nested in the
 * AddAccountConfirmPhoneNumberUseCase implementation, which ties callers to that class.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase

interface IAddAccountConfirmPhoneNumberUseCase {
    var phone: String

    fun clearData()

    // возвращает тип авторизации для маппинга на View
    suspend fun confirmPhoneNumber(phone: String, smsCode: String): AddAccountConfirmPhoneNumberUseCase.AuthType
}
