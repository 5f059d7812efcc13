/*
 * AuthInteractor carries out each step of sign-in, registration and logout by handing it to an
 * injected use case, and most methods switch to Dispatchers.IO first. The flows share state
 * through the use cases themselves. confirmPhoneNumber stores the phone, setManagerLogin stores
 * the login and the card checks store the confirmed card number, and authApp later reads all
 * three. clearUseCaseData resets that state at the start of confirmPhoneNumber and again at the
 * end of loginApp and authApp. Both of those methods first register the FCM token for every stored
 * account.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase

/**
 * The three credential use cases for phone, manager and card hold values between calls, so one
 * instance of this class must serve the whole flow from phone entry to authApp.
 */
class AuthInteractor(
    private val isOnBoardingEnabledUseCase: IIsOnBoardingEnabledUseCase,
    private val disableOnBoardingUseCase: IDisableOnBoardingUseCase,
    private val checkPhoneUseCase: ICheckPhoneUseCase,
    private val smsTimerUseCase: ISmsTimerUseCase,
    private val confirmPhoneNumberUseCase: IConfirmPhoneNumberUseCase,
    private val checkManagerCredentialsUseCase: ICheckManagerCredentialsUseCase,
    private val checkPreClientCredentialsUseCase: ICheckPreClientCredentialsUseCase,
    private val checkCardCredentialsUseCase: ICheckCardCredentialsUseCase,
    private val bruteForceTimerUseCase: IBruteForceTimerUseCase,
    private val fullAccessRequestUseCase: IFullAccessRequestUseCase,
    private val updatePinCodeUseCase: IUpdatePinCodeUseCase,
    private val checkPinCodeUseCase: ICheckPinCodeUseCase,
    private val restorePasswordUseCase: IRestorePasswordUseCase,
    private val loginAppUseCase: ILoginAppUseCase,
    private val authAppUseCase: IAuthAppUseCase,
    private val logoutUseCase: ILogoutUseCase,
    private val restartAppUseCase: IRestartAppUseCase,
    private val skipLoginByManagerUseCase: ISkipLoginByManagerUseCase,
    private val registerFcmTokenUseCase: IRegisterFcmTokenUseCase,
    private val accountRepository: IAccountRepository,
    private val createRegistrationRequestUseCase: IRegistrationRequestUseCase
) : IAuthInteractor {


    /**
     * This runs in the caller's context with no dispatcher switch, as do disableOnBoarding, the
     * manager setters, hasPinCode and createSalesForceLeadRequest.
     */
    override suspend fun isOnBoardingEnabled(): Boolean =
        isOnBoardingEnabledUseCase()

    override suspend fun disableOnBoarding() {
        disableOnBoardingUseCase()
    }

    override suspend fun checkPhone(phone: String) {
        withContext(Dispatchers.IO) {
            checkPhoneUseCase.checkPhone(phone)
        }
    }

    /**
     * Only the creation of the Flow happens inside withContext. The context its values are
     * produced in depends on the returned flow and on whoever collects it.
     */
    override suspend fun getSmsTimer(): Flow<Long> {
        return withContext(Dispatchers.IO) {
            smsTimerUseCase()
        }
    }

    /**
     * remainingSeconds is passed through unchanged. The emitted values come entirely from
     * bruteForceTimerUseCase.
     */
    override suspend fun getBruteForceTimer(remainingSeconds: Long): Flow<Long> {
        return withContext(Dispatchers.IO) {
            bruteForceTimerUseCase(remainingSeconds)
        }
    }

    /**
     * Clearing happens before the SMS code is checked. This stops a login or card number left from
     * an earlier attempt from reaching authApp alongside the newly confirmed phone.
     */
    override suspend fun confirmPhoneNumber(
        phone: String,
        smsCode: String
    ): ConfirmPhoneNumberUseCase.AuthType {
        return withContext(Dispatchers.IO) {
            clearUseCaseData()
            val authType = confirmPhoneNumberUseCase(phone, smsCode)
            // Only the PRECLIENT result creates a profile, and it does so through the manager
            // credentials use case. Every other AuthType is returned without further work.
            if (authType == ConfirmPhoneNumberUseCase.AuthType.PRECLIENT) checkManagerCredentialsUseCase.createProfile()
            authType
        }
    }

    override suspend fun skipLoginByManager() {
        withContext(Dispatchers.IO) {
            skipLoginByManagerUseCase()
        }
    }

    override suspend fun canEnterByEmployeeOnManagerLogin(): Boolean {
        return withContext(Dispatchers.IO) {
           skipLoginByManagerUseCase.canEnterByEmployee()
        }
    }

    /**
     * These three use cases hold the phone, login and card number that authApp reads.
     * checkPreClientCredentialsUseCase is not reset here.
     */
    private fun clearUseCaseData() {
        confirmPhoneNumberUseCase.clearData()
        checkCardCredentialsUseCase.clearData()
        checkManagerCredentialsUseCase.clearData()
    }

    /**
     * The password is kept only in memory on the use case, with no IO. checkManagerCredentials
     * consumes it later, so set it before that call.
     */
    override suspend fun setManagerPassword(password: String) {
        checkManagerCredentialsUseCase.password = password
    }

    /**
     * authApp reads this stored login back, so the upper-cased value is the one sent there.
     */
    override suspend fun setManagerLogin(login: String) {
        // The login is stored in upper case using locale-independent rules, so "ivanov" becomes "IVANOV".
        checkManagerCredentialsUseCase.login = login.uppercase(Locale.ROOT)
    }

    /**
     * Expects setManagerLogin and setManagerPassword to have been called first, because invoke
     * takes both from the use case's fields.
     */
    override suspend fun checkManagerCredentials() {
        withContext(Dispatchers.IO) {
            checkManagerCredentialsUseCase.invoke()
        }
    }

    override suspend fun checkPreClientCredentials() {
        withContext(Dispatchers.IO) {
            checkPreClientCredentialsUseCase()
        }
    }

    /**
     * This stage and checkCardPassword share state in checkCardCredentialsUseCase. authApp later
     * reads its confirmedCardNumber.
     */
    override suspend fun checkCardNumber(cardNumber: String) {
        withContext(Dispatchers.IO) {
            checkCardCredentialsUseCase.checkCardNumber(cardNumber)
        }
    }

    override suspend fun checkCardPassword(password: String) {
        withContext(Dispatchers.IO) {
            checkCardCredentialsUseCase.checkCardPassword(password)
        }
    }

    override suspend fun createFullAccessRequest(
        name: String,
        surname: String,
        patronymic: String
    ) {
        withContext(Dispatchers.IO) {
            fullAccessRequestUseCase(name, surname, patronymic)
        }
    }

    override suspend fun setPin(pin: String) {
        withContext(Dispatchers.IO) {
            updatePinCodeUseCase(pin)
        }
    }

    /**
     * The steps run in order: get the role, send the FCM token for all accounts, then clear. If
     * any step throws, the clearing is skipped and the stored credentials remain.
     */
    override suspend fun loginApp(): UserRole {
        return withContext(Dispatchers.IO) {
            val role = loginAppUseCase()
            val accounts = accountRepository.getAllAccounts()
            registerFcmTokenUseCase.sendAvailableFcmToken(accounts)
            clearUseCaseData()
            role
        }
    }

    /**
     * Each value is whatever the matching use case holds at this moment. For example, in a
     * phone-only flow the phone comes from confirmPhoneNumber, while the login and card number are
     * whatever state clearUseCaseData left at the start of that call.
     */
    override suspend fun authApp(): UserRole {
        return withContext(Dispatchers.IO) {
            val phone = confirmPhoneNumberUseCase.phone
            val login = checkManagerCredentialsUseCase.login
            val cardNumber = checkCardCredentialsUseCase.confirmedCardNumber
            val role = authAppUseCase(phone, login, cardNumber)
            val accounts = accountRepository.getAllAccounts()
            registerFcmTokenUseCase.sendAvailableFcmToken(accounts)
            clearUseCaseData()
            role
        }
    }

    override suspend fun hasPinCode(): Boolean {
        return checkPinCodeUseCase.hasPinCode()
    }

    /**
     * The restart runs only after logoutApp returns normally. If logoutApp throws, the app is not
     * restarted.
     */
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            logoutUseCase.logoutApp()
            restartAppUseCase()
        }
    }

    override suspend fun checkPin(pin: String): Boolean {
        return withContext(Dispatchers.IO) {
            checkPinCodeUseCase(pin)
        }
    }

    /**
     * The returned String is the use case's result, passed through unchanged.
     */
    override suspend fun restorePassword(email: String): String {
        return withContext(Dispatchers.IO) {
            restorePasswordUseCase(email)
        }
    }

    /**
     * Unlike the other registration calls on this use case, this one has no withContext and runs
     * on the caller's dispatcher.
     */
    override suspend fun createSalesForceLeadRequest() {
        createRegistrationRequestUseCase.createSalesForceLeadRequest()
    }

    /**
     * The arguments are forwarded in the same order they are declared. Several are Strings, so
     * swapping two of them, such as email and phone, would still compile but send wrong data.
     */
    override suspend fun createPreClientRequest(
        companyLegalType: BusinessLegalType,
        companyName: String,
        email: String,
        fullName: String,
        inn: String,
        phone: String
    ) {
        withContext(Dispatchers.IO) {
            createRegistrationRequestUseCase.createPreClientRequest(
                companyLegalType,
                companyName,
                email,
                fullName,
                inn,
                phone
            )
        }
    }

    /**
     * The address goes to the same createRegistrationRequestUseCase instance that
     * createPreClientRequest used.
     */
    override suspend fun updatePreclientAddress(addressInfoPostDto: AddressInfoPostDto) {
        withContext(Dispatchers.IO) {
            createRegistrationRequestUseCase.updatePreclientAddress(addressInfoPostDto)
        }
    }

    override suspend fun confirmCreatePreClient() {
        withContext(Dispatchers.IO) {
            createRegistrationRequestUseCase.confirmCreatePreclient()
        }
    }

    /**
     * The email becomes the pre-client login in upper case, using locale-independent rules. Login and
     * password are set before invoke.
     */
    override suspend fun sendPreClientPassword(password: String, email: String) {
        withContext(Dispatchers.IO) {
            checkPreClientCredentialsUseCase.login = email.uppercase(Locale.ROOT)
            checkPreClientCredentialsUseCase.password = password
            // Because clearUseCaseData never resets this use case, the login and password set here
            // stay on it after the call.
            checkPreClientCredentialsUseCase.invoke()
        }
    }
}
