/*
 * Declares the authentication operations: credential checks for several login kinds, PIN handling,
 * SMS phone confirmation, password restore, pre-client registration steps, login per account type,
 * a stored PetrolPay phone and logout. Callers depend only on these suspend signatures and the
 * exceptions some of them declare.
 */
package ru.evdenia.mobileapp.features.auth.model.repository

import java.io.IOException

import org.json.JSONException

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.LoginResult
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.PreclientUserInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.RestorePasswordResponse
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongSmsApiError
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.domain.Account

interface IAuthRepository {
    @Throws(IOException::class, JSONException::class)
    suspend fun authorizePetrolPaySession(account: Account?)

    /**
     * The check methods return Unit, so an outcome reaches the caller only by completing normally
     * or by an exception; checkPinCode is the one that returns a Boolean.
     */
    suspend fun checkPreClientCredentials(login: String, password: String)

    suspend fun checkManagerCredentials(login: String, password: String)

    suspend fun checkCardCredentials(cardNumber: String, password: String)

    suspend fun checkCardNumber(cardNumber: String)

    suspend fun checkPhone(phone: String)

    suspend fun checkPinCode(pinCode: String): Boolean

    suspend fun hasPinCode(): Boolean

    suspend fun updatePinCode(pinCode: String)

    /**
     * Adds WrongSmsApiError to the declared exceptions and returns a list of user info entries for
     * the confirmed phone.
     */
    @Throws(WrongSmsApiError::class, IOException::class, JSONException::class)
    suspend fun confirmPhoneNumber(phone: String, smsCode: String): List<UserInfoDto>

    suspend fun restorePassword(email: String): RestorePasswordResponse

    suspend fun confirmCreatePreClient(): PreclientUserInfoDto

    suspend fun createPreClientRequest(
        companyName: String, email: String, fullName: String, inn: String, phone: String
    ): PreclientUserInfoDto

    suspend fun updatePreClientAddress(entrepreneurAddress: AddressInfoPostDto): PreclientUserInfoDto

    suspend fun createFullAccessRequest(
        name: String, surname: String, patronymic: String
    )

    suspend fun createSfLeadRequest()

    /**
     * Defaults declared in the interface apply to every override, since Kotlin overrides may not
     * redeclare them; a bare call means no new employee account and REGISTRATION.
     */
    suspend fun createProfile(
        newEmployeeAccountRequired: Boolean = false,
        registrationType: RegistrationType = RegistrationType.REGISTRATION
    )

    @Throws(IOException::class, JSONException::class)
    suspend fun confirmAddPhoneNumber(phone: String, smsCode: String): List<UserInfoDto>

    suspend fun detachAccountByPhoneNumber(phoneNumber: String)

    suspend fun loginByAnonymous(account: Account): LoginResult

    suspend fun loginByEmployee(account: Account): LoginResult

    suspend fun loginByManager(account: Account): LoginResult

    suspend fun loginByPreclient(account: Account): LoginResult

    //сохранить пэтропэй телефон
    suspend fun updatePetrolPayPhone(petrolPayPhone: String)

    //получить пэтропэй телефон
    suspend fun getPetrolPayPhone(): String?

    suspend fun logout()
}
