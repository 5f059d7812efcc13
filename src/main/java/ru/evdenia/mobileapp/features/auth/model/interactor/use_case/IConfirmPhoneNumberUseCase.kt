/*
 * Unlike the add-account variant, phone is read-only here; invoke takes a phone and an SMS code
 * and returns an AuthType nested in ConfirmPhoneNumberUseCase.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ConfirmPhoneNumberUseCase

interface IConfirmPhoneNumberUseCase {
    val phone: String

    fun clearData()

    // возвращает тип авторизации для маппинга на View
    suspend operator fun invoke(phone: String, smsCode: String): ConfirmPhoneNumberUseCase.AuthType
}
