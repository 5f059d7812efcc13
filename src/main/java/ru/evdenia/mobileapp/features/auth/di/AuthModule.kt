/*
 * Wires the authentication feature for Dagger: it turns qualified Retrofit instances into API
 * interfaces, wraps three named SharedPreferences bindings, and assembles repositories and
 * interactors from those pieces and from use cases bound outside this module. Data moves upward in
 * layers: Retrofit instances become API services, those and the preference wrappers feed
 * AuthRepository and AccountRepository, and repositories plus use cases feed the interactors.
 * Every provider carries @FeatureScope, so within one feature component each binding is built once
 * and shared by all consumers. Dagger's generated code decides call order from the dependency
 * graph, so nothing here is called by hand.
 */
package ru.evdenia.mobileapp.features.auth.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.auth.model.data_source.local.AuthPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.AuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IMigrationsRegistry
import ru.evdenia.mobileapp.features.auth.model.data_source.local.MigrationsRegistry
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerUserApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IPetrolPayAuthApi
import ru.evdenia.mobileapp.features.auth.model.interactor.AccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.AppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.AuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.BiometricInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.AccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.AuthRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase
import ru.evdenia.mobileapp.features.core.error.AuthErrorFactory
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.core.error.IErrorFactory
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Holds no state of its own; each method is a factory that Dagger calls once per feature
 * component, because of the scope annotation on each provider.
 */
@Module
class AuthModule {

    /**
     * Arguments go to AuthInteractor positionally, so the order in the constructor call, not the
     * order of this method's parameters, must match the AuthInteractor constructor.
     * accountRepository comes from provideAccountRepository below, so the interactor shares the
     * same scoped instance that AccountRepository consumers get.
     */
    @Provides
    @FeatureScope
    fun provideAuthInteractor(
        isOnBoardingEnabledUseCase: IIsOnBoardingEnabledUseCase,
        disableOnBoardingUseCase: IDisableOnBoardingUseCase,
        checkPhoneUseCase: ICheckPhoneUseCase,
        smsTimerUseCase: ISmsTimerUseCase,
        confirmPhoneUseCase: IConfirmPhoneNumberUseCase,
        checkManagerCredentialsUseCase: ICheckManagerCredentialsUseCase,
        checkPreClientCredentialsUseCase: ICheckPreClientCredentialsUseCase,
        checkCardCredentialsUseCase: ICheckCardCredentialsUseCase,
        bruteForceTimerUseCase: IBruteForceTimerUseCase,
        fullAccessRequestUseCase: IFullAccessRequestUseCase,
        updatePinUseCase: IUpdatePinCodeUseCase,
        checkPinUseCase: ICheckPinCodeUseCase,
        restorePasswordUseCase: IRestorePasswordUseCase,
        loginAppUseCase: ILoginAppUseCase,
        authAppUseCase: IAuthAppUseCase,
        logoutUseCase: ILogoutUseCase,
        restartAppUseCase: IRestartAppUseCase,
        skipLoginByManagerUseCase: ISkipLoginByManagerUseCase,
        registerFcmTokenUseCase: IRegisterFcmTokenUseCase,
        accountRepository: IAccountRepository,
        createRegistrationRequestUseCase: IRegistrationRequestUseCase

    ): IAuthInteractor = AuthInteractor(
        isOnBoardingEnabledUseCase,
        disableOnBoardingUseCase,
        checkPhoneUseCase,
        smsTimerUseCase,
        confirmPhoneUseCase,
        checkManagerCredentialsUseCase,
        checkPreClientCredentialsUseCase,
        checkCardCredentialsUseCase,
        bruteForceTimerUseCase,
        fullAccessRequestUseCase,
        updatePinUseCase,
        checkPinUseCase,
        restorePasswordUseCase,
        loginAppUseCase,
        authAppUseCase,
        logoutUseCase,
        restartAppUseCase,
        skipLoginByManagerUseCase,
        registerFcmTokenUseCase,
        accountRepository,
        createRegistrationRequestUseCase
    )

    /**
     * Receives the plain preferences wrapper from provideAuthPreferences, not the secure one,
     * together with the Android Context.
     */
    @Provides
    @FeatureScope
    fun provideBiometricInteractor(
        context: Context,
        authPreferences: IAuthPreferences
    ): IBiometricInteractor = BiometricInteractor(context, authPreferences)

    /**
     * The device UUID is resolved by its "DEVICE_UUID" qualifier, so a plain unqualified String
     * binding would not satisfy it. The three auth APIs each come from a differently qualified
     * Retrofit below. errorFactory resolves to the AuthErrorFactory bound in this module, while
     * commonErrorFactory must be bound elsewhere in the graph.
     */
    @Provides
    @FeatureScope
    fun provideAuthRepository(
        @Named("DEVICE_UUID") deviceUUID: String,
        petrolPayAuthApi: IPetrolPayAuthApi,
        managerAuthApi: IManagerAuthApi,
        employeeAuthApi: IEmployeeAuthApi,
        authSecurePreferences: IAuthSecurePreferences,
        refreshTokenService: IRefreshAuthTokenService,
        errorFactory: IErrorFactory,
        commonErrorFactory: ICommonErrorFactory
    ): IAuthRepository = AuthRepository(
        deviceUUID,
        petrolPayAuthApi,
        managerAuthApi,
        employeeAuthApi,
        authSecurePreferences,
        refreshTokenService,
        errorFactory,
        commonErrorFactory
    )

    /**
     * Binds IErrorFactory for the whole feature component to AuthErrorFactory. A second
     * IErrorFactory binding in the same component would make Dagger reject the graph as a
     * duplicate binding.
     */
    @Provides
    @FeatureScope
    fun provideAuthErrorFactory(
        analyticsTracker: IAnalyticsTracker
    ): IErrorFactory = AuthErrorFactory(analyticsTracker)


    /**
     * Only the accountDao property of the database is handed to the repository, so
     * AccountRepository never sees the rest of AppDatabase. Because employeeAuthApi is
     * feature-scoped, this repository and AuthRepository use the same proxy instance.
     */
    @Provides
    @FeatureScope
    fun provideAccountRepository(
        appDatabase: AppDatabase,
        managerUserApi: IManagerUserApi,
        employeeAuthApi: IEmployeeAuthApi,
        cookieHandler: WebViewCookieHandler,
        commonErrorFactory: ICommonErrorFactory
    ): IAccountRepository = AccountRepository(
        appDatabase.accountDao,
        managerUserApi,
        employeeAuthApi,
        cookieHandler,
        commonErrorFactory
    )

    /**
     * The constructor call passes bruteForceTimerUseCase before smsTimerUseCase, the reverse of
     * this method's parameter order. Dagger matches provider parameters by type, so only the
     * argument order in the constructor call has to line up with AccountInteractor. The trailing
     * comma after the last parameter is legal Kotlin.
     */
    @Provides
    @FeatureScope
    fun provideAccountInteractor(
        getAccountsUseCase: IGetAccountsUseCase,
        logoutUseCase: ILogoutUseCase,
        smsTimerUseCase: ISmsTimerUseCase,
        bruteForceTimerUseCase : IBruteForceTimerUseCase,
        changeCurrentAccountUseCase: IChangeCurrentAccountUseCase,
        checkPhoneUseCase: ICheckPhoneUseCase,
        addAccountConfirmPhoneNumberUseCase: IAddAccountConfirmPhoneNumberUseCase,
        restorePasswordUseCase: IRestorePasswordUseCase,
        getManagerUserUseCase: IGetManagerUserUseCase,
        addManagerAccountUseCase: IAddManagerAccountUseCase,
    ): IAccountInteractor = AccountInteractor(
        getAccountsUseCase,
        logoutUseCase,
        bruteForceTimerUseCase,
        smsTimerUseCase,
        changeCurrentAccountUseCase,
        checkPhoneUseCase,
        addAccountConfirmPhoneNumberUseCase,
        restorePasswordUseCase,
        getManagerUserUseCase,
        addManagerAccountUseCase
    )


    /**
     * Retrofit.create returns a dynamic proxy that implements the interface from its annotations,
     * using the base URL and client of the "RETROFIT_TYPE_PETROL_PAY" instance.
     */
    @Provides
    @FeatureScope
    fun providePetrolPayAuthApi(@Named("RETROFIT_TYPE_PETROL_PAY") petrolPayRetrofit: Retrofit): IPetrolPayAuthApi =
        petrolPayRetrofit.create(IPetrolPayAuthApi::class.java)

    /**
     * Uses the same "RETROFIT_TYPE_MANAGER" Retrofit as provideManagerAuthApi, so both manager
     * interfaces share one base URL and HTTP client configuration.
     */
    @Provides
    @FeatureScope
    fun provideManagerUserApi(@Named("RETROFIT_TYPE_MANAGER") managerRetrofit: Retrofit): IManagerUserApi =
        managerRetrofit.create(IManagerUserApi::class.java)

    /**
     * The only source of IEmployeeAuthApi. Both repositories depend on it, and the scope keeps a
     * single instance.
     */
    @Provides
    @FeatureScope
    fun provideEmployeeAuthApi(@Named("RETROFIT_TYPE_EMPLOYEE") employeeRetrofit: Retrofit): IEmployeeAuthApi =
        employeeRetrofit.create(IEmployeeAuthApi::class.java)

    /**
     * Builds a separate proxy from the manager Retrofit. It is distinct from IManagerUserApi even
     * though both share the same underlying client.
     */
    @Provides
    @FeatureScope
    fun provideManagerAuthApi(@Named("RETROFIT_TYPE_MANAGER") managerRetrofit: Retrofit): IManagerAuthApi =
        managerRetrofit.create(IManagerAuthApi::class.java)

    /**
     * Wraps the "APP_PREFERENCES" store. This wrapper reaches BiometricInteractor and any other
     * consumer of IAuthPreferences in the component.
     */
    @Provides
    @FeatureScope
    fun provideAuthPreferences(@Named("APP_PREFERENCES") sharedPreferences: SharedPreferences): IAuthPreferences =
        AuthPreferences(sharedPreferences)

    /**
     * A distinct "APP_SECURE_PREFERENCES" store, consumed by AuthRepository. It is kept apart from
     * the plain preferences so the two wrappers never read each other's keys.
     */
    @Provides
    @FeatureScope
    fun provideAuthSecurePreferences(@Named("APP_SECURE_PREFERENCES") securePreferences: SharedPreferences): IAuthSecurePreferences =
        AuthSecurePreferences(securePreferences)


    /**
     * Migration state lives in a third named store, "APP_MIGRATION_PREFERENCES", separate from
     * both auth stores.
     */
    @Provides
    @FeatureScope
    fun provideMigrationRegistry(@Named("APP_MIGRATION_PREFERENCES") sharedPreferences: SharedPreferences): IMigrationsRegistry =
        MigrationsRegistry(sharedPreferences)

    /**
     * Pairs the registry with the legacy-to-hybrid accounts use case. That use case must be bound
     * elsewhere in the component, because this module does not provide it.
     */
    @Provides
    @FeatureScope
    fun provideAppMigrationInteractor(migrationsRegistry: IMigrationsRegistry, migrationFromLegacyToHybridAccounts: IMigrationFromLegacyToHybridAccountsUseCase): IAppMigrationInteractor =
        AppMigrationInteractor(migrationsRegistry, migrationFromLegacyToHybridAccounts)
}
