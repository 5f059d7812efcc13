/*
 * Wraps three remote auth APIs and a secure local store into one repository, passing most remote
 * failures through errorFactory so callers see domain errors. Phone confirmation runs a two-round
 * key exchange with the server; the resulting driver key is saved and later reused to derive
 * passwords for the preclient, employee and manager logins. Each login derives a password, fetches
 * a token through refreshTokenService, and only then requests the user profile. PIN, phone and key
 * lookups go straight to the secure preferences without remote calls.
 */
package ru.evdenia.mobileapp.features.auth.model.repository

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.auth.keygen.DriverKeyGenerator
import ru.evdenia.mobileapp.features.auth.keygen.EmployeePasswordGenerator
import ru.evdenia.mobileapp.features.auth.keygen.ManagerPasswordGenerator
import ru.evdenia.mobileapp.features.auth.keygen.PetrolPayPasswordGenerator
import ru.evdenia.mobileapp.features.auth.keygen.PinPasswordGenerator
import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IPetrolPayAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.AuthDataDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.AuthUserDataDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CheckAuthPhoneRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CheckManagerCredentialsRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.ConfirmAuthPhoneRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CreatePreClientRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey1Request
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey2Request
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.LoginResult
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.PreclientUserInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.RestorePasswordRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.RestorePasswordResponse
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoDto
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.core.error.IErrorFactory
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService
import ru.evdenia.mobileapp.features.domain.Account

/**
 * The deviceUUID is sent in nearly every request and also feeds each password generator, so the
 * same device always derives the same keys from the same inputs.
 */
class AuthRepository(
    private val deviceUUID: String,
    private val petrolPayAuthApi: IPetrolPayAuthApi,
    private val managerAuthApi: IManagerAuthApi,
    private val employeeAuthApi: IEmployeeAuthApi,
    private val authSecurePreferences: IAuthSecurePreferences,
    private val refreshTokenService: IRefreshAuthTokenService,
    private val errorFactory: IErrorFactory,
    private val commonErrorFactory: ICommonErrorFactory,
) : IAuthRepository {

    override suspend fun checkPhone(phone: String) {
        try {
            petrolPayAuthApi.checkPhone(
                CheckAuthPhoneRequest(phone, deviceUUID)
            )
        } catch (e: Throwable) {
            // Any Throwable from the call is replaced by whatever errorFactory builds from it, so
            // callers never see the raw exception from this method.
            throw errorFactory.createFromException(e)
        }
    }

    /**
     * First the server returns b and salt for the phone, and the generator turns them, the device
     * id and the SMS code into credentials A and M1. The server then answers with m2, from which
     * the driver key is derived. The driver key and a derived PetrolPay key are saved, and the
     * phone is confirmed with a PIN password built from the SMS code and the driver key.
     */
    override suspend fun confirmPhoneNumber(
        phone: String,
        smsCode: String,
    ): List<UserInfoDto> {
        try {
            val keyGenerateResult1 = petrolPayAuthApi.generateCypherKeyStep1(
                GenerateAuthCypherKey1Request(phone, deviceUUID)
            )

            // The generator keeps state across steps: start(), then getResult(), then nextStep()
            // must run in this order on the same instance, because the m2 step depends on values
            // computed for A and M1.
            val driverKeyGenerator = DriverKeyGenerator().start()
            val hashedCredentials = driverKeyGenerator.getResult(
                deviceUUID, keyGenerateResult1.b, keyGenerateResult1.salt, smsCode
            )

            val confirmPassword = petrolPayAuthApi.generateCypherKeyStep2(
                GenerateAuthCypherKey2Request(
                    authData = AuthDataDto(
                        a = hashedCredentials.credentialsA,
                        m1 = hashedCredentials.credentialsM1,
                    ),
                    AuthUserDataDto(phone, deviceUUID)
                )
            )

            val driverKey = driverKeyGenerator.nextStep().generateDriverKey(confirmPassword.m2)
            // The driver key is stored before confirmPhone runs, so it stays saved even if the
            // final confirmation throws.
            authSecurePreferences.updateDriverKey(driverKey)

            // This key is what authorizePetrolPaySession later reads back to authorize the
            // session.
            val petrolPayKey = PetrolPayPasswordGenerator(phone, deviceUUID, driverKey).generate()
            authSecurePreferences.updatePetrolPayKey(petrolPayKey)

            val pinPassword = PinPasswordGenerator(smsCode, driverKey).generate()

            return petrolPayAuthApi.confirmPhone(
                ConfirmAuthPhoneRequest(pinPassword, AuthUserDataDto(phone, deviceUUID))
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    /**
     * Skips the key exchange and reuses the stored driver key, so it assumes confirmPhoneNumber
     * has already saved one on this device.
     */
    override suspend fun confirmAddPhoneNumber(
        phone: String,
        smsCode: String
    ): List<UserInfoDto> {
        try {
            val pinPassword = PinPasswordGenerator(smsCode, authSecurePreferences.getDriverKey()).generate()

            return petrolPayAuthApi.confirmPhone(
                ConfirmAuthPhoneRequest(pinPassword, AuthUserDataDto(phone, deviceUUID))
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun authorizePetrolPaySession(account: Account?) {
        try {
            val petrolPayKey = authSecurePreferences.getPetrolPayKey()

            // With no stored PetrolPay key the method returns without any remote call and without
            // an error.
            if (petrolPayKey.isNotEmpty()) {
                petrolPayAuthApi.authorizeSession(deviceUUID, petrolPayKey)
            }
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun checkManagerCredentials(
        login: String,
        password: String,
    ) {
        try {
            // Arguments are passed positionally as device id, password, then login.
            petrolPayAuthApi.checkManagerCredentials(
                CheckManagerCredentialsRequest(deviceUUID, password, login)
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun checkPreClientCredentials(
        login: String,
        password: String,
    ) {
        try {
            employeeAuthApi.checkPreClientCredentials(login, password)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun createProfile(
        newEmployeeAccountRequired: Boolean,
        registrationType: RegistrationType
    ) {
        try {
            // Maps the flag to an integer via toAsosAccount, e.g. true becomes 1.
            petrolPayAuthApi.createProfile(
                shouldDeactivateOldAccounts = newEmployeeAccountRequired.toAsosAccount(),
                authType = registrationType.serverName
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun checkCardNumber(cardNumber: String) {
        try {
            petrolPayAuthApi.checkCardNumber(cardNumber)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun checkCardCredentials(cardNumber: String, password: String) {
        try {
            petrolPayAuthApi.checkCardCredentials(cardNumber, password)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun hasPinCode(): Boolean {
        // Any non-empty stored value counts as having a PIN; the value itself is not checked here.
        return authSecurePreferences.getPinCode().isNotEmpty()
    }

    override suspend fun loginByPreclient(account: Account): LoginResult {
        try {
            val keyPassword = ManagerPasswordGenerator(
                email = account.accountName,
                deviceUUID = deviceUUID,
                driverKey = authSecurePreferences.getDriverKey()
            ).generate()

            refreshTokenService.fetchToken(
                userName = "${account.accountName.uppercase()}|$deviceUUID",
                password = keyPassword
            )

            val preclientProfile = employeeAuthApi.getUserProfile()

            return LoginResult(preclientProfile, null)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun loginByEmployee(account: Account): LoginResult {
        try {
            val driverKey = authSecurePreferences.getDriverKey()
            // If no phone is stored yet, account.phone is used and saved, so later employee logins
            // keep using this first phone even for other accounts.
            val petrolPayPhone =
                authSecurePreferences.getPetrolPayPhone() ?: account.phone.also { phone ->
                    updatePetrolPayPhone(phone)
                }

            // A card employee with a saved, non-empty card password logs in with that password;
            // everyone else, including card employees without one, gets a password generated from
            // the phone, device id and driver key.
            val employeePassword = if (
                account.userRoleEnum == UserRole.EMPLOYEE_BY_CARD &&
                authSecurePreferences.getCardPassword(account.cardNumber.orEmpty()).isNotEmpty()
            ) {
                authSecurePreferences.getCardPassword(account.cardNumber.orEmpty())
            } else {
                EmployeePasswordGenerator(
                    phone = petrolPayPhone,
                    deviceUUID = deviceUUID,
                    driverKey = driverKey
                ).generate()
            }

            // Unlike the manager and preclient paths, the user name here is the device id repeated
            // on both sides of the bar.
            refreshTokenService.fetchToken(
                userName = "$deviceUUID|$deviceUUID",
                password = employeePassword
            )

            // The phone context uses the account's own phone, not the stored petrolPayPhone used
            // for the password.
            employeeAuthApi.setPhoneContext(account.phone)

            val employeeProfile = employeeAuthApi.getUserProfile()

            // Creates the cards component if needed and fills its employee card cache from the
            // profile, so the cards feature has data right after login.
            App.get().componentStorage
                .getOrCreateComponent(CardsComponentApi::class)
                .provideEmployeeCardsRepository().setCachedCards(employeeProfile.cardList)

            return LoginResult(employeeProfile, null)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun updatePetrolPayPhone(petrolPayPhone: String) =
        authSecurePreferences.updatePetrolPayPhone(petrolPayPhone)

    override suspend fun getPetrolPayPhone() = authSecurePreferences.getPetrolPayPhone()

    override suspend fun loginByManager(account: Account): LoginResult {
        try {
            val managerPassword = ManagerPasswordGenerator(
                email = account.accountName,
                deviceUUID = deviceUUID,
                driverKey = authSecurePreferences.getDriverKey()
            ).generate()

            // A CSRF token is requested before the token fetch; the preclient path, which uses the
            // same user name form, skips this step.
            managerAuthApi.requestCsrfToken()

            refreshTokenService.fetchToken(
                userName = "${account.accountName.uppercase()}|$deviceUUID",
                password = managerPassword
            )

            // The manager profile is read through the employee API, the same call the other login
            // paths use.
            val managerProfile = employeeAuthApi.getUserProfile()

            return LoginResult(managerProfile, null)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun loginByAnonymous(account: Account): LoginResult {
        try {
            // Delegates entirely to the employee login, whose errors were already converted once
            // and are passed through errorFactory a second time here.
            return loginByEmployee(account)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun createFullAccessRequest(
        name: String,
        surname: String,
        patronymic: String
    ) {
        try {
            petrolPayAuthApi.createFullAccessRequest(
                name = name,
                surname = surname,
                patronymic = patronymic
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun updatePinCode(pinCode: String) =
        authSecurePreferences.updatePinCode(pinCode)
    /**
     * Compares the input with the stored PIN by plain string equality.
     */
    override suspend fun checkPinCode(pinCode: String) =
        pinCode == authSecurePreferences.getPinCode()

    override suspend fun restorePassword(email: String): RestorePasswordResponse {
        try {
            return managerAuthApi.restorePassword(RestorePasswordRequest(email))
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    /**
     * Clears only local secure data; no remote call is made.
     */
    override suspend fun logout() {
        authSecurePreferences.clearAllData()
    }

    override suspend fun detachAccountByPhoneNumber(phoneNumber: String) {
        // Unlike most methods, exceptions here propagate unconverted.
        petrolPayAuthApi.detachAccountByPhoneNumber(phoneNumber)
    }

    override suspend fun createSfLeadRequest() {
        // Error handling is delegated to commonErrorFactory.executeSuspend rather than the
        // try/catch with errorFactory used elsewhere.
        commonErrorFactory.executeSuspend {
            petrolPayAuthApi.createRegistrationRequest()
        }
    }

    override suspend fun createPreClientRequest(
        companyName: String,
        email: String,
        fullName: String,
        inn: String,
        phone: String
    ): PreclientUserInfoDto {
        try {
            // The address is sent as null here; updatePreClientAddress supplies it separately, and
            // confirmCreatePreClient is a separate call.
            return petrolPayAuthApi.createPreClientRequestV4(
                CreatePreClientRequest(
                    companyName = companyName,
                    email = email,
                    fullName = fullName,
                    inn = inn,
                    phone = phone,
                    address = null
                )
            )
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun updatePreClientAddress(entrepreneurAddress: AddressInfoPostDto): PreclientUserInfoDto {
        try {
            return petrolPayAuthApi.updatePreClientAddress(entrepreneurAddress)
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

    override suspend fun confirmCreatePreClient(): PreclientUserInfoDto {
        try {
            return petrolPayAuthApi.confirmCreatePreClient()
        } catch (e: Throwable) {
            throw errorFactory.createFromException(e)
        }
    }

}

/**
 * Converts the flag to the integer the API expects: true gives 1, false gives 0.
 */
private fun Boolean.toAsosAccount(): Int = if (this) 1 else 0
