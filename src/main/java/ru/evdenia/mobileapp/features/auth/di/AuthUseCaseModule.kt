/*
 * Binds each authentication use-case interface to its concrete implementation so that Dagger can
 * inject the interfaces into the auth feature. Each provider receives its dependencies as
 * parameters, which Dagger resolves from other bindings in the same graph: repositories,
 * preferences, analytics, A/B tests, chat-bot and push-messaging components. The provider builds
 * the implementation with named arguments and returns it typed as the interface. Every method is
 * annotated with the feature scope, so a component of that scope creates each use case once and
 * hands the same instance to every injection site it serves.
 */
package ru.evdenia.mobileapp.features.auth.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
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
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddManagerAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AuthAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.BruteForceTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ChangeCurrentAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.CheckCardCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.CheckManagerCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.CheckPhoneUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.CheckPinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.CheckPreClientCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.DisableOnBoardingUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.FullAccessRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.GetAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.GetManagerUserUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.IsOnBoardingEnabledUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.LoginAppUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.LogoutUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.MigrationFromLegacyToHybridAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.RegistrationRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.RestorePasswordUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.SkipLoginByManagerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.SmsTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.UpdatePinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * The class has no constructor parameters and only instance providers, so Dagger can create the
 * module itself when a component lists it. No explicit module instance has to be passed to the
 * component builder.
 */
@Module
class AuthUseCaseModule {

    /**
     * Dagger keys each binding on the return type, not on the method name. Renaming a provider
     * changes nothing, but a second provider for the same interface in this component would be a
     * duplicate-binding compile error.
     */
    @Provides
    @FeatureScope
    fun provideIsOnBoardingUseCase(
        authPreferences: IAuthPreferences
    ): IIsOnBoardingEnabledUseCase {
        return IsOnBoardingEnabledUseCase(
            authPreferences = authPreferences
        )
    }

    /**
     * Shares the `IAuthPreferences` dependency with the previous provider. Whatever the two use
     * cases exchange goes through that preferences binding, not through each other.
     */
    @Provides
    @FeatureScope
    fun provideDisableOnBoardingUseCase(
        authPreferences: IAuthPreferences
    ): IDisableOnBoardingUseCase {
        return DisableOnBoardingUseCase(
            authPreferences = authPreferences
        )
    }

    /**
     * Needs only `IAuthRepository`. If no binding for that type is reachable from the component,
     * Dagger fails at compile time instead of at runtime.
     */
    @Provides
    @FeatureScope
    fun provideCheckPhoneUseCase(
        authRepository: IAuthRepository
    ): ICheckPhoneUseCase {
        return CheckPhoneUseCase(
            authRepository = authRepository
        )
    }

    /**
     * Takes nothing from the graph. Because the provider is scoped, all consumers in one component
     * share a single instance and therefore any timer state it keeps. A new component of this
     * scope starts with a fresh instance.
     */
    @Provides
    @FeatureScope
    fun provideSmsTimerUseCase(): ISmsTimerUseCase {
        return SmsTimerUseCase()
    }

    /**
     * Unlike the check providers around it, this use case also receives `IAccountRepository`. It
     * can therefore touch stored accounts as well as call the auth repository.
     */
    @Provides
    @FeatureScope
    fun provideConfirmPhoneNumberUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): IConfirmPhoneNumberUseCase {
        // Named arguments tie each value to a constructor parameter by name. Reordering the
        // implementation's parameters stays compatible, but renaming one breaks this call.
        return ConfirmPhoneNumberUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    @Provides
    @FeatureScope
    fun provideCheckManagerCredentialsUseCase(
        authRepository: IAuthRepository
    ): ICheckManagerCredentialsUseCase {
        return CheckManagerCredentialsUseCase(
            authRepository = authRepository
        )
    }

    /**
     * Receives the same pair of repositories as phone confirmation. The other credential checks in
     * this module get only `IAuthRepository`.
     */
    @Provides
    @FeatureScope
    fun provideCheckPreClientCredentialsUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): ICheckPreClientCredentialsUseCase {
        return CheckPreClientCredentialsUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    @Provides
    @FeatureScope
    fun provideCheckCardCredentialsUseCase(
        authRepository: IAuthRepository
    ): ICheckCardCredentialsUseCase {
        return CheckCardCredentialsUseCase(
            authRepository = authRepository
        )
    }

    /**
     * Like the SMS timer, this takes no dependencies and is scoped. One instance per component, so
     * its state survives while that component lives and is shared by every class that injects it.
     */
    @Provides
    @FeatureScope
    fun provideBruteForceTimerUseCase(): IBruteForceTimerUseCase {
        return BruteForceTimerUseCase()
    }

    @Provides
    @FeatureScope
    fun provideFullAccessRequestUseCase(
        authRepository: IAuthRepository
    ): IFullAccessRequestUseCase {
        return FullAccessRequestUseCase(
            authRepository = authRepository
        )
    }

    /**
     * Updating and checking the PIN code are separate bindings built on the same
     * `IAuthRepository`. Whatever links them is held in that repository, not passed between the
     * use cases.
     */
    @Provides
    @FeatureScope
    fun provideUpdatePinCodeUseCase(
        authRepository: IAuthRepository
    ): IUpdatePinCodeUseCase {
        return UpdatePinCodeUseCase(
            authRepository = authRepository
        )
    }

    @Provides
    @FeatureScope
    fun provideCheckPinCodeUseCase(
        authRepository: IAuthRepository
    ): ICheckPinCodeUseCase {
        return CheckPinCodeUseCase(
            authRepository = authRepository
        )
    }

    @Provides
    @FeatureScope
    fun provideRestorePasswordUseCase(
        authRepository: IAuthRepository
    ): IRestorePasswordUseCase {
        return RestorePasswordUseCase(
            authRepository = authRepository
        )
    }

    /**
     * Needs only `IAccountRepository`, so it reads account data without any auth-repository calls.
     */
    @Provides
    @FeatureScope
    fun provideGetManagerUserUseCase(
        accountRepository: IAccountRepository
    ): IGetManagerUserUseCase {
        return GetManagerUserUseCase(
            accountRepository = accountRepository
        )
    }

    /**
     * Gets both repositories, unlike the manager lookup above, which has only account access.
     */
    @Provides
    @FeatureScope
    fun provideAddManagerAccountUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): IAddManagerAccountUseCase {
        return AddManagerAccountUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    /**
     * Has the widest dependency set in the module. Beyond both repositories it receives analytics,
     * A/B testing, auth preferences and the chat-bot interactor. A binding must exist for all six
     * types in the component.
     */
    @Provides
    @FeatureScope
    fun provideLoginAppUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository,
        analyticsTracker: IAnalyticsTracker,
        abTestRepository: IAbTestRepository,
        authPreferences: IAuthPreferences,
        chatBotInteractor: IChatBotInteractor,
    ): ILoginAppUseCase {
        // The trailing comma in the parameter list above is valid Kotlin and changes nothing. The
        // arguments here match it one to one by name.
        return LoginAppUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository,
            analyticsTracker = analyticsTracker,
            abTestRepository = abTestRepository,
            authPreferences = authPreferences,
            chatBotInteractor = chatBotInteractor
        )
    }

    /**
     * Takes the same dependencies as the login provider except `IAuthPreferences`. Code that needs
     * preferences access must go through the login use case, not this one.
     */
    @Provides
    @FeatureScope
    fun provideAuthAppUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository,
        analyticsTracker: IAnalyticsTracker,
        abTestRepository: IAbTestRepository,
        chatBotInteractor: IChatBotInteractor,
    ): IAuthAppUseCase {
        return AuthAppUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository,
            analyticsTracker = analyticsTracker,
            abTestRepository = abTestRepository,
            chatBotInteractor = chatBotInteractor
        )
    }

    /**
     * Besides both repositories, receives `IFcmRepository` and `IAnalyticsPreferences`. It is the
     * only provider here that depends on the push-messaging repository or on analytics
     * preferences.
     */
    @Provides
    @FeatureScope
    fun provideLogoutUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository,
        fcmRepository: IFcmRepository,
        analyticsPreferences: IAnalyticsPreferences
    ): ILogoutUseCase {
        return LogoutUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository,
            fcmRepository = fcmRepository,
            analyticsPreferences = analyticsPreferences
        )
    }

    /**
     * The method name says "all" accounts while the bound type is `IGetAccountsUseCase`. Injection
     * sites ask for the interface, so the method name has no effect on them.
     */
    @Provides
    @FeatureScope
    fun provideGetAllAccountsUseCase(
        accountRepository: IAccountRepository
    ): IGetAccountsUseCase {
        return GetAccountsUseCase(
            accountRepository = accountRepository
        )
    }

    /**
     * Constructed from the same two repositories as registration and adding an account, which lets
     * it both call the auth repository and change stored accounts.
     */
    @Provides
    @FeatureScope
    fun provideSkipLoginByManagerUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): ISkipLoginByManagerUseCase {
        return SkipLoginByManagerUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    /**
     * Bound to `IRegistrationRequestUseCase` even though the method name adds "Create". The return
     * type is the only key consumers see.
     */
    @Provides
    @FeatureScope
    fun provideCreateRegistrationRequestUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): IRegistrationRequestUseCase {
        return RegistrationRequestUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    /**
     * Needs only `IAccountRepository`. Switching the current account here goes through the account
     * store with no auth-repository calls.
     */
    @Provides
    @FeatureScope
    fun provideChangeCurrentAccountUseCase(
        accountRepository: IAccountRepository
    ): IChangeCurrentAccountUseCase {
        return ChangeCurrentAccountUseCase(
            accountRepository = accountRepository
        )
    }

    /**
     * The method name orders its words differently from `IAddAccountConfirmPhoneNumberUseCase`.
     * The binding follows the return type, so it is separate from the `IConfirmPhoneNumberUseCase`
     * binding above, which has the same dependencies.
     */
    @Provides
    @FeatureScope
    fun provideConfirmAddAccountPhoneNumberUseCase(
        authRepository: IAuthRepository,
        accountRepository: IAccountRepository
    ): IAddAccountConfirmPhoneNumberUseCase {
        return AddAccountConfirmPhoneNumberUseCase(
            authRepository = authRepository,
            accountRepository = accountRepository
        )
    }

    /**
     * The only provider that depends on an interactor, `IAccountInteractor`, instead of on
     * repositories directly. It also gets `IAuthSecurePreferences`, which no other use case here
     * receives. The interactor must be bound in this component or a parent.
     */
    @Provides
    @FeatureScope
    fun provideMigrationFromLegacyToHybridAccounts(
        accountInteractor: IAccountInteractor,
        authSecurePreferences: IAuthSecurePreferences
    ): IMigrationFromLegacyToHybridAccountsUseCase {
        // As with every provider here, the result is typed as the interface. Callers cannot reach
        // implementation-only members without a cast, so the implementation can change behind it.
        return MigrationFromLegacyToHybridAccountsUseCase(
            accountInteractor = accountInteractor,
            authSecurePreferences = authSecurePreferences
        )
    }
}
