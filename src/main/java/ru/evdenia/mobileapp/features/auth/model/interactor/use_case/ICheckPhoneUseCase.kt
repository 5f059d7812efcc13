/*
 * A suspend phone check that returns Unit, so it gives the caller no result value.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ICheckPhoneUseCase {
    suspend fun checkPhone(phone: String)
}
