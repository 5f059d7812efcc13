/*
 * Declares the suspend contract for the entry flow: PIN code checks, the onboarding flag, logout,
 * manager, card and pre-client credential checks, SMS and brute-force countdown flows, and the
 * requests of an unauthorized pre-client. Both authApp and loginApp return a UserRole as the
 * outcome of signing in.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType

interface IAuthInteractor {
    suspend fun checkPin(pin: String): Boolean

    suspend fun hasPinCode(): Boolean

    suspend fun setPin(pin: String)

    suspend fun isOnBoardingEnabled(): Boolean

    suspend fun disableOnBoarding()

    suspend fun logout()

    /**
     * Takes no arguments, unlike the version in IAccountInteractor that takes a password;
     * setManagerLogin and setManagerPassword are the members here that accept those values.
     */
    suspend fun checkManagerCredentials()

    suspend fun getSmsTimer(): Flow<Long>

    suspend fun getBruteForceTimer(remainingSeconds: Long): Flow<Long>

    suspend fun setManagerLogin(login: String)

    suspend fun skipLoginByManager()

    suspend fun canEnterByEmployeeOnManagerLogin(): Boolean

    // начало блока запросов неавторизованного пользователя

    suspend fun createPreClientRequest(
        companyLegalType: BusinessLegalType,
        companyName: String,
        email: String,
        fullName: String,
        inn: String,
        phone: String
    )

    suspend fun confirmCreatePreClient()

    suspend fun createSalesForceLeadRequest()

    suspend fun sendPreClientPassword(password: String, email: String)

    suspend fun createFullAccessRequest(name: String, surname: String, patronymic: String)

    suspend fun updatePreclientAddress(addressInfoPostDto: AddressInfoPostDto)

    /**
     * Returns ConfirmPhoneNumberUseCase.AuthType, which is a different type from the
     * AddAccountConfirmPhoneNumberUseCase.AuthType that IAccountInteractor returns.
     */
    suspend fun confirmPhoneNumber(
        phone: String,
        smsCode: String
    ): ConfirmPhoneNumberUseCase.AuthType

    suspend fun checkPhone(phone: String)

    suspend fun checkCardNumber(cardNumber: String)

    suspend fun checkCardPassword(password: String)

    suspend fun checkPreClientCredentials()

    suspend fun setManagerPassword(password: String)

    suspend fun restorePassword(email: String): String

    suspend fun authApp(): UserRole

    // end

    suspend fun loginApp(): UserRole
}
