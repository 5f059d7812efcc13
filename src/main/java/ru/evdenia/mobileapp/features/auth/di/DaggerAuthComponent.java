/*
 * Builds the authentication feature's object graph from two local modules and five upstream
 * component APIs, and hands finished objects to callers through the AuthComponent interface. The
 * Builder collects the modules and APIs, fills in default modules, and checks that every upstream
 * API was set before it creates AuthComponentImpl. The constructor only wires Provider objects
 * together in initialize, so nothing is built until a component method or a dependent provider
 * asks for it. Most local providers are wrapped with Dagger's DoubleCheck, so each object is
 * created once per component instance and then shared by every consumer. Values from the upstream
 * APIs are fetched again on every request through small wrapper providers that reject null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler;
import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentApi;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.di.AnalyticsComponentApi;
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IMigrationsRegistry;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerAuthApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerUserApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IPetrolPayAuthApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.core.error.IErrorFactory;
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi;
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAuthComponent {
  // The constructor is private so that the only way to get a component is builder().build().
  private DaggerAuthComponent() {
  }

  // Each call returns a fresh Builder, and each build() makes a separate component with its own
  // cached objects. Two components built this way share nothing except what the upstream APIs they
  // were given return.
  public static Builder builder() {
    return new Builder();
  }

  // Implements every AuthComponent method by reading from the provider fields set in initialize.
  // Because the cached providers live in this instance, all objects handed out by one component
  // instance refer to the same repositories, use cases and interactors.
  private static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    /**
     * This is the only upstream API kept as a direct field, because provideServerStatusInteractor
     * reads from it at call time instead of through a provider. The other APIs are reached only
     * through the wrapper providers created in initialize.
     */
    private final CoreComponentApi coreComponentApi;

    /**
     * Three fields share the SharedPreferences type: general, secure and migration preferences.
     * They are told apart only by which core API method their wrapper calls, so swapping them in
     * initialize would still compile but would hand the wrong store to a module.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences> provideAuthPreferencesProvider;

    private Provider<IIsOnBoardingEnabledUseCase> provideIsOnBoardingUseCaseProvider;

    private Provider<IDisableOnBoardingUseCase> provideDisableOnBoardingUseCaseProvider;

    /**
     * The device UUID reaches the auth repository as a plain String. Only the field it is stored
     * in links it to the core API's device UUID method.
     */
    private Provider<String> provideDeviceUUIDProvider;

    /**
     * Three Retrofit providers exist, for the petrol pay, manager and employee back ends. Each API
     * interface below is built from one of them, and the manager one feeds two API interfaces.
     */
    private Provider<Retrofit> providePetrolPayRetrofitProvider;

    private Provider<IPetrolPayAuthApi> providePetrolPayAuthApiProvider;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IManagerAuthApi> provideManagerAuthApiProvider;

    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<IEmployeeAuthApi> provideEmployeeAuthApiProvider;

    private Provider<SharedPreferences> provideSecurePreferencesProvider;

    private Provider<IAuthSecurePreferences> provideAuthSecurePreferencesProvider;

    private Provider<IRefreshAuthTokenService> provideRefreshAuthTokenServiceProvider;

    private Provider<IAnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<IErrorFactory> provideAuthErrorFactoryProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IAuthRepository> provideAuthRepositoryProvider;

    private Provider<ICheckPhoneUseCase> provideCheckPhoneUseCaseProvider;

    private Provider<ISmsTimerUseCase> provideSmsTimerUseCaseProvider;

    private Provider<AppDatabase> provideAppDataBaseProvider;

    private Provider<IManagerUserApi> provideManagerUserApiProvider;

    private Provider<WebViewCookieHandler> provideCookiesHandlerProvider;

    private Provider<IAccountRepository> provideAccountRepositoryProvider;

    private Provider<IConfirmPhoneNumberUseCase> provideConfirmPhoneNumberUseCaseProvider;

    private Provider<ICheckManagerCredentialsUseCase> provideCheckManagerCredentialsUseCaseProvider;

    private Provider<ICheckPreClientCredentialsUseCase> provideCheckPreClientCredentialsUseCaseProvider;

    private Provider<ICheckCardCredentialsUseCase> provideCheckCardCredentialsUseCaseProvider;

    private Provider<IBruteForceTimerUseCase> provideBruteForceTimerUseCaseProvider;

    private Provider<IFullAccessRequestUseCase> provideFullAccessRequestUseCaseProvider;

    private Provider<IUpdatePinCodeUseCase> provideUpdatePinCodeUseCaseProvider;

    private Provider<ICheckPinCodeUseCase> provideCheckPinCodeUseCaseProvider;

    private Provider<IRestorePasswordUseCase> provideRestorePasswordUseCaseProvider;

    private Provider<IAbTestRepository> provideAbTestRepositoryProvider;

    private Provider<IChatBotInteractor> provideChatBotInteractorProvider;

    private Provider<ILoginAppUseCase> provideLoginAppUseCaseProvider;

    private Provider<IAuthAppUseCase> provideAuthAppUseCaseProvider;

    private Provider<IFcmRepository> provideFcmRepositoryProvider;

    private Provider<IAnalyticsPreferences> provideAnalyticsPreferencesProvider;

    private Provider<ILogoutUseCase> provideLogoutUseCaseProvider;

    private Provider<IRestartAppUseCase> provideRestartAppUseCaseProvider;

    private Provider<ISkipLoginByManagerUseCase> provideSkipLoginByManagerUseCaseProvider;

    private Provider<IRegisterFcmTokenUseCase> provideRegisterFcmTokenUseCaseProvider;

    private Provider<IRegistrationRequestUseCase> provideCreateRegistrationRequestUseCaseProvider;

    private Provider<IAuthInteractor> provideAuthInteractorProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<IBiometricInteractor> provideBiometricInteractorProvider;

    private Provider<IGetAccountsUseCase> provideGetAllAccountsUseCaseProvider;

    private Provider<IChangeCurrentAccountUseCase> provideChangeCurrentAccountUseCaseProvider;

    private Provider<IAddAccountConfirmPhoneNumberUseCase> provideConfirmAddAccountPhoneNumberUseCaseProvider;

    private Provider<IGetManagerUserUseCase> provideGetManagerUserUseCaseProvider;

    private Provider<IAddManagerAccountUseCase> provideAddManagerAccountUseCaseProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<SharedPreferences> provideMigrationPreferencesProvider;

    private Provider<IMigrationsRegistry> provideMigrationRegistryProvider;

    private Provider<IMigrationFromLegacyToHybridAccountsUseCase> provideMigrationFromLegacyToHybridAccountsProvider;

    private Provider<IAppMigrationInteractor> provideAppMigrationInteractorProvider;

    /**
     * The core API is stored before initialize runs. initialize only creates provider objects and
     * never calls get(), so building the component does no network, disk or preference work.
     */
    private AuthComponentImpl(AuthModule authModuleParam,
        AuthUseCaseModule authUseCaseModuleParam, CoreComponentApi coreComponentApiParam,
        FcmCoreComponentApi fcmCoreComponentApiParam,
        AnalyticsComponentApi analyticsComponentApiParam, AbTestComponentApi abTestComponentApiParam,
        ChatComponentApi chatComponentApiParam) {
      this.coreComponentApi = coreComponentApiParam;

      initialize(authModuleParam, authUseCaseModuleParam, coreComponentApiParam, fcmCoreComponentApiParam, analyticsComponentApiParam, abTestComponentApiParam, chatComponentApiParam);

    }

    /**
     * Statement order is a rule here. Each factory receives the provider objects held in fields at
     * the moment it is created, so a field must be assigned before any later line passes it along.
     * Reading a field before its assignment would hand a null provider to the factory, and the
     * failure would only show when that factory is first asked for an instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam,
        final AuthUseCaseModule authUseCaseModuleParam,
        final CoreComponentApi coreComponentApiParam,
        final FcmCoreComponentApi fcmCoreComponentApiParam,
        final AnalyticsComponentApi analyticsComponentApiParam,
        final AbTestComponentApi abTestComponentApiParam,
        final ChatComponentApi chatComponentApiParam) {
      // The wrapper holds the core API and asks it for the preferences on every get(), with no
      // caching at this level.
      this.provideSharedPreferencesProvider = new ProvideSharedPreferencesProvider(coreComponentApiParam);
      // DoubleCheck.provider wraps the module factory so the first get() builds the auth
      // preferences under a lock and every later get() returns that same object. Because the
      // onboarding use cases, both app-login use cases and the biometric interactor all receive
      // this provider, they end up sharing one preferences object.
      this.provideAuthPreferencesProvider = DoubleCheck.provider(AuthModule_ProvideAuthPreferencesFactory.create(authModuleParam, provideSharedPreferencesProvider));
      this.provideIsOnBoardingUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideIsOnBoardingUseCaseFactory.create(authUseCaseModuleParam, provideAuthPreferencesProvider));
      this.provideDisableOnBoardingUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideDisableOnBoardingUseCaseFactory.create(authUseCaseModuleParam, provideAuthPreferencesProvider));
      // From here on, plain wrapper providers, with no DoubleCheck, mark values owned by an
      // upstream component. This component does not cache them and leaves their lifetime to
      // whoever implements the upstream API.
      this.provideDeviceUUIDProvider = new ProvideDeviceUUIDProvider(coreComponentApiParam);
      this.providePetrolPayRetrofitProvider = new ProvidePetrolPayRetrofitProvider(coreComponentApiParam);
      // Each auth API interface is cached after it is first built from its Retrofit provider.
      // Later requests reuse it instead of asking the Retrofit object to build it again.
      this.providePetrolPayAuthApiProvider = DoubleCheck.provider(AuthModule_ProvidePetrolPayAuthApiFactory.create(authModuleParam, providePetrolPayRetrofitProvider));
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideManagerAuthApiProvider = DoubleCheck.provider(AuthModule_ProvideManagerAuthApiFactory.create(authModuleParam, provideManagerRetrofitProvider));
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApiParam);
      this.provideEmployeeAuthApiProvider = DoubleCheck.provider(AuthModule_ProvideEmployeeAuthApiFactory.create(authModuleParam, provideEmployeeRetrofitProvider));
      this.provideSecurePreferencesProvider = new ProvideSecurePreferencesProvider(coreComponentApiParam);
      // Wraps the secure SharedPreferences. The resulting object is shared by the auth repository,
      // the legacy-to-hybrid migration use case and the provideAuthSecurePreferences accessor.
      this.provideAuthSecurePreferencesProvider = DoubleCheck.provider(AuthModule_ProvideAuthSecurePreferencesFactory.create(authModuleParam, provideSecurePreferencesProvider));
      this.provideRefreshAuthTokenServiceProvider = new ProvideRefreshAuthTokenServiceProvider(coreComponentApiParam);
      this.provideAnalyticsTrackerProvider = new ProvideAnalyticsTrackerProvider(analyticsComponentApiParam);
      // The auth error factory is the only consumer of the analytics tracker among the module
      // providers here. The tracker itself is also passed to the two app-login use cases below.
      this.provideAuthErrorFactoryProvider = DoubleCheck.provider(AuthModule_ProvideAuthErrorFactoryFactory.create(authModuleParam, provideAnalyticsTrackerProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      // The auth repository depends on the device UUID, all three auth APIs, secure preferences,
      // the token refresh service and both error factories. These providers must all be assigned
      // above this line. Every auth use case below that takes this provider shares the one cached
      // repository.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(AuthModule_ProvideAuthRepositoryFactory.create(authModuleParam, provideDeviceUUIDProvider, providePetrolPayAuthApiProvider, provideManagerAuthApiProvider, provideEmployeeAuthApiProvider, provideAuthSecurePreferencesProvider, provideRefreshAuthTokenServiceProvider, provideAuthErrorFactoryProvider, provideCommonErrorFactoryProvider));
      this.provideCheckPhoneUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCheckPhoneUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      // This use case takes nothing but the module, and it is cached. The same instance is
      // therefore handed to both the auth interactor and the account interactor.
      this.provideSmsTimerUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideSmsTimerUseCaseFactory.create(authUseCaseModuleParam));
      this.provideAppDataBaseProvider = new ProvideAppDataBaseProvider(coreComponentApiParam);
      // The manager user API is built from the same manager Retrofit provider as the manager auth
      // API, so both share whatever client configuration the core API returns.
      this.provideManagerUserApiProvider = DoubleCheck.provider(AuthModule_ProvideManagerUserApiFactory.create(authModuleParam, provideManagerRetrofitProvider));
      this.provideCookiesHandlerProvider = new ProvideCookiesHandlerProvider(coreComponentApiParam);
      // The account repository combines the database, the manager user API, the employee auth API,
      // the cookie handler and the common error factory. This single cached instance is also what
      // provideAccountRepository returns to outside callers.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(AuthModule_ProvideAccountRepositoryFactory.create(authModuleParam, provideAppDataBaseProvider, provideManagerUserApiProvider, provideEmployeeAuthApiProvider, provideCookiesHandlerProvider, provideCommonErrorFactoryProvider));
      // Phone confirmation needs both repositories, so it must come after both the auth and
      // account repository lines.
      this.provideConfirmPhoneNumberUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideConfirmPhoneNumberUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      this.provideCheckManagerCredentialsUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCheckManagerCredentialsUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      this.provideCheckPreClientCredentialsUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCheckPreClientCredentialsUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      this.provideCheckCardCredentialsUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCheckCardCredentialsUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      // Like the SMS timer, this takes only the module. The one cached instance is shared by both
      // interactors.
      this.provideBruteForceTimerUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideBruteForceTimerUseCaseFactory.create(authUseCaseModuleParam));
      this.provideFullAccessRequestUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideFullAccessRequestUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      this.provideUpdatePinCodeUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideUpdatePinCodeUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      this.provideCheckPinCodeUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCheckPinCodeUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      this.provideRestorePasswordUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideRestorePasswordUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider));
      // These two upstream values are fetched on every get(). They feed only the two app-login use
      // cases that follow.
      this.provideAbTestRepositoryProvider = new ProvideAbTestRepositoryProvider(abTestComponentApiParam);
      this.provideChatBotInteractorProvider = new ProvideChatBotInteractorProvider(chatComponentApiParam);
      // The login use case takes the same inputs as the auth-app use case on the next line, plus
      // the auth preferences provider.
      this.provideLoginAppUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideLoginAppUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider, provideAnalyticsTrackerProvider, provideAbTestRepositoryProvider, provideAuthPreferencesProvider, provideChatBotInteractorProvider));
      this.provideAuthAppUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideAuthAppUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider, provideAnalyticsTrackerProvider, provideAbTestRepositoryProvider, provideChatBotInteractorProvider));
      this.provideFcmRepositoryProvider = new ProvideFcmRepositoryProvider(fcmCoreComponentApiParam);
      this.provideAnalyticsPreferencesProvider = new ProvideAnalyticsPreferencesProvider(analyticsComponentApiParam);
      // Logout touches both repositories, the FCM repository and the analytics preferences. It is
      // one cached instance shared by the auth interactor and the account interactor.
      this.provideLogoutUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideLogoutUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider, provideFcmRepositoryProvider, provideAnalyticsPreferencesProvider));
      // Restart-app and FCM token registration stay uncached here. The auth interactor factory
      // receives these wrappers, so any get() on them goes straight to the core or FCM API.
      this.provideRestartAppUseCaseProvider = new ProvideRestartAppUseCaseProvider(coreComponentApiParam);
      this.provideSkipLoginByManagerUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideSkipLoginByManagerUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      this.provideRegisterFcmTokenUseCaseProvider = new ProvideRegisterFcmTokenUseCaseProvider(fcmCoreComponentApiParam);
      this.provideCreateRegistrationRequestUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideCreateRegistrationRequestUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      // This is the widest node in the graph. Its factory receives the onboarding, phone,
      // credential, PIN, login, logout and registration use-case providers, plus the account
      // repository. Every one of those must be assigned above this line. The result is cached, so
      // provideAuthInteractor returns the same interactor each time on one component.
      this.provideAuthInteractorProvider = DoubleCheck.provider(AuthModule_ProvideAuthInteractorFactory.create(authModuleParam, provideIsOnBoardingUseCaseProvider, provideDisableOnBoardingUseCaseProvider, provideCheckPhoneUseCaseProvider, provideSmsTimerUseCaseProvider, provideConfirmPhoneNumberUseCaseProvider, provideCheckManagerCredentialsUseCaseProvider, provideCheckPreClientCredentialsUseCaseProvider, provideCheckCardCredentialsUseCaseProvider, provideBruteForceTimerUseCaseProvider, provideFullAccessRequestUseCaseProvider, provideUpdatePinCodeUseCaseProvider, provideCheckPinCodeUseCaseProvider, provideRestorePasswordUseCaseProvider, provideLoginAppUseCaseProvider, provideAuthAppUseCaseProvider, provideLogoutUseCaseProvider, provideRestartAppUseCaseProvider, provideSkipLoginByManagerUseCaseProvider, provideRegisterFcmTokenUseCaseProvider, provideAccountRepositoryProvider, provideCreateRegistrationRequestUseCaseProvider));
      // The application Context is used only by the biometric interactor, together with the shared
      // auth preferences.
      this.provideAppContextProvider = new ProvideAppContextProvider(coreComponentApiParam);
      this.provideBiometricInteractorProvider = DoubleCheck.provider(AuthModule_ProvideBiometricInteractorFactory.create(authModuleParam, provideAppContextProvider, provideAuthPreferencesProvider));
      // The account-management use cases from here to the account interactor depend only on the
      // two repositories, and these lines appear after both are assigned.
      this.provideGetAllAccountsUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideGetAllAccountsUseCaseFactory.create(authUseCaseModuleParam, provideAccountRepositoryProvider));
      this.provideChangeCurrentAccountUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideChangeCurrentAccountUseCaseFactory.create(authUseCaseModuleParam, provideAccountRepositoryProvider));
      this.provideConfirmAddAccountPhoneNumberUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideConfirmAddAccountPhoneNumberUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      this.provideGetManagerUserUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideGetManagerUserUseCaseFactory.create(authUseCaseModuleParam, provideAccountRepositoryProvider));
      this.provideAddManagerAccountUseCaseProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideAddManagerAccountUseCaseFactory.create(authUseCaseModuleParam, provideAuthRepositoryProvider, provideAccountRepositoryProvider));
      // The account interactor reuses the cached logout, SMS timer, brute-force timer, phone check
      // and restore password use cases created for the auth interactor. The two interactors
      // therefore share those instances instead of getting copies.
      this.provideAccountInteractorProvider = DoubleCheck.provider(AuthModule_ProvideAccountInteractorFactory.create(authModuleParam, provideGetAllAccountsUseCaseProvider, provideLogoutUseCaseProvider, provideSmsTimerUseCaseProvider, provideBruteForceTimerUseCaseProvider, provideChangeCurrentAccountUseCaseProvider, provideCheckPhoneUseCaseProvider, provideConfirmAddAccountPhoneNumberUseCaseProvider, provideRestorePasswordUseCaseProvider, provideGetManagerUserUseCaseProvider, provideAddManagerAccountUseCaseProvider));
      this.provideMigrationPreferencesProvider = new ProvideMigrationPreferencesProvider(coreComponentApiParam);
      // The migration registry is built on its own migration SharedPreferences, separate from the
      // general and secure stores above.
      this.provideMigrationRegistryProvider = DoubleCheck.provider(AuthModule_ProvideMigrationRegistryFactory.create(authModuleParam, provideMigrationPreferencesProvider));
      // This use case depends on the account interactor, so this line must stay after the account
      // interactor is assigned. Asking for the app migration interactor can therefore pull in the
      // whole account interactor chain and both repositories.
      this.provideMigrationFromLegacyToHybridAccountsProvider = DoubleCheck.provider(AuthUseCaseModule_ProvideMigrationFromLegacyToHybridAccountsFactory.create(authUseCaseModuleParam, provideAccountInteractorProvider, provideAuthSecurePreferencesProvider));
      // The app migration interactor is the last link in this order: registry and legacy-to-hybrid
      // migration use case first, then this one on top.
      this.provideAppMigrationInteractorProvider = DoubleCheck.provider(AuthModule_ProvideAppMigrationInteractorFactory.create(authModuleParam, provideMigrationRegistryProvider, provideMigrationFromLegacyToHybridAccountsProvider));
    }

    /**
     * Each provide... method below that reads a DoubleCheck provider returns the object built on
     * the first call. Every later call returns that same object, and it is the same one the other
     * use cases inside this component hold.
     */
    @Override
    public IAuthInteractor provideAuthInteractor() {
      return provideAuthInteractorProvider.get();
    }

    @Override
    public IBiometricInteractor provideBiometricInteractor() {
      return provideBiometricInteractorProvider.get();
    }

    @Override
    public IAccountRepository provideAccountRepository() {
      return provideAccountRepositoryProvider.get();
    }

    @Override
    public IAccountInteractor provideAccountInteractor() {
      return provideAccountInteractorProvider.get();
    }

    @Override
    public IAppMigrationInteractor provideAppMigrationInteractor() {
      return provideAppMigrationInteractorProvider.get();
    }

    @Override
    public IAuthSecurePreferences provideAuthSecurePreferences() {
      return provideAuthSecurePreferencesProvider.get();
    }

    /**
     * Unlike the other accessors, this one has no provider field. It forwards each call to the
     * core API, and a null result causes a NullPointerException here.
     */
    @Override
    public IServerStatusInteractor provideServerStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(coreComponentApi.provideServerStatusInteractor());
    }

    @Override
    public IAuthPreferences provideAuthPreferences() {
      return provideAuthPreferencesProvider.get();
    }

    /**
     * Each wrapper class below follows one pattern. It holds one upstream API, calls one of its
     * methods on every get(), and throws NullPointerException through checkNotNullFromComponent if
     * that method returns null.
     */
    private static final class ProvideSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideSharedPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        // Returns the general preferences. The auth preferences factory is the only consumer here.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideSharedPreferences());
      }
    }

    private static final class ProvideDeviceUUIDProvider implements Provider<String> {
      private final CoreComponentApi coreComponentApi;

      ProvideDeviceUUIDProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public String get() {
        // The UUID string is requested again on every get(). Caching happens only in the auth
        // repository that holds it, once that repository is built.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideDeviceUUID());
      }
    }

    private static final class ProvidePetrolPayRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvidePetrolPayRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // The petrol pay Retrofit object feeds only the petrol pay auth API.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePetrolPayRetrofit());
      }
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // The manager Retrofit object feeds both the manager auth API and the manager user API.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    private static final class ProvideEmployeeRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideEmployeeRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // The employee Retrofit object feeds the employee auth API, which both repositories then
        // use.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideEmployeeRetrofit());
      }
    }

    private static final class ProvideSecurePreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideSecurePreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        // These are the secure preferences, distinct from the general ones returned by
        // ProvideSharedPreferencesProvider.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideSecurePreferences());
      }
    }

    private static final class ProvideRefreshAuthTokenServiceProvider implements Provider<IRefreshAuthTokenService> {
      private final CoreComponentApi coreComponentApi;

      ProvideRefreshAuthTokenServiceProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public IRefreshAuthTokenService get() {
        // The token refresh service is passed only to the auth repository.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideRefreshAuthTokenService());
      }
    }

    private static final class ProvideAnalyticsTrackerProvider implements Provider<IAnalyticsTracker> {
      private final AnalyticsComponentApi analyticsComponentApi;

      ProvideAnalyticsTrackerProvider(AnalyticsComponentApi analyticsComponentApi) {
        this.analyticsComponentApi = analyticsComponentApi;
      }

      @Override
      public IAnalyticsTracker get() {
        // The tracker is passed to the error factory and to both app-login use cases.
        return Preconditions.checkNotNullFromComponent(analyticsComponentApi.provideAnalyticsTracker());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        // The common error factory is shared by the auth repository and the account repository.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }

    private static final class ProvideAppDataBaseProvider implements Provider<AppDatabase> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppDataBaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public AppDatabase get() {
        // The database is requested only by the account repository factory.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppDataBase());
      }
    }

    private static final class ProvideCookiesHandlerProvider implements Provider<WebViewCookieHandler> {
      private final CoreComponentApi coreComponentApi;

      ProvideCookiesHandlerProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public WebViewCookieHandler get() {
        // The cookie handler is passed only to the account repository.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCookiesHandler());
      }
    }

    private static final class ProvideAbTestRepositoryProvider implements Provider<IAbTestRepository> {
      private final AbTestComponentApi abTestComponentApi;

      ProvideAbTestRepositoryProvider(AbTestComponentApi abTestComponentApi) {
        this.abTestComponentApi = abTestComponentApi;
      }

      @Override
      public IAbTestRepository get() {
        // The A/B test repository is used only by the two app-login use cases.
        return Preconditions.checkNotNullFromComponent(abTestComponentApi.provideAbTestRepository());
      }
    }

    private static final class ProvideChatBotInteractorProvider implements Provider<IChatBotInteractor> {
      private final ChatComponentApi chatComponentApi;

      ProvideChatBotInteractorProvider(ChatComponentApi chatComponentApi) {
        this.chatComponentApi = chatComponentApi;
      }

      @Override
      public IChatBotInteractor get() {
        // The chat bot interactor is used only by the two app-login use cases.
        return Preconditions.checkNotNullFromComponent(chatComponentApi.provideChatBotInteractor());
      }
    }

    private static final class ProvideFcmRepositoryProvider implements Provider<IFcmRepository> {
      private final FcmCoreComponentApi fcmCoreComponentApi;

      ProvideFcmRepositoryProvider(FcmCoreComponentApi fcmCoreComponentApi) {
        this.fcmCoreComponentApi = fcmCoreComponentApi;
      }

      @Override
      public IFcmRepository get() {
        // The FCM repository is used only by the logout use case.
        return Preconditions.checkNotNullFromComponent(fcmCoreComponentApi.provideFcmRepository());
      }
    }

    private static final class ProvideAnalyticsPreferencesProvider implements Provider<IAnalyticsPreferences> {
      private final AnalyticsComponentApi analyticsComponentApi;

      ProvideAnalyticsPreferencesProvider(AnalyticsComponentApi analyticsComponentApi) {
        this.analyticsComponentApi = analyticsComponentApi;
      }

      @Override
      public IAnalyticsPreferences get() {
        // The analytics preferences are used only by the logout use case.
        return Preconditions.checkNotNullFromComponent(analyticsComponentApi.provideAnalyticsPreferences());
      }
    }

    private static final class ProvideRestartAppUseCaseProvider implements Provider<IRestartAppUseCase> {
      private final CoreComponentApi coreComponentApi;

      ProvideRestartAppUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public IRestartAppUseCase get() {
        // This wrapper is handed uncached to the auth interactor factory, so the core API decides
        // whether each get() returns a new or a shared instance.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideRestartAppUseCase());
      }
    }

    private static final class ProvideRegisterFcmTokenUseCaseProvider implements Provider<IRegisterFcmTokenUseCase> {
      private final FcmCoreComponentApi fcmCoreComponentApi;

      ProvideRegisterFcmTokenUseCaseProvider(FcmCoreComponentApi fcmCoreComponentApi) {
        this.fcmCoreComponentApi = fcmCoreComponentApi;
      }

      @Override
      public IRegisterFcmTokenUseCase get() {
        // Like restart-app, this is handed uncached to the auth interactor factory.
        return Preconditions.checkNotNullFromComponent(fcmCoreComponentApi.provideRegisterFcmTokenUseCase());
      }
    }

    private static final class ProvideAppContextProvider implements Provider<Context> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppContextProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Context get() {
        // The Context comes from the core API, and only the biometric interactor uses it.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppContext());
      }
    }

    private static final class ProvideMigrationPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideMigrationPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        // These are the third SharedPreferences source, read only by the migration registry
        // factory.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideMigrationPreferences());
      }
    }
  }

  // Collects two optional modules and five required upstream APIs. Setters can be called in any
  // order and any number of times, and the last value set wins.
  public static final class Builder {
    private AuthModule authModule;

    private AuthUseCaseModule authUseCaseModule;

    private CoreComponentApi coreComponentApi;

    private FcmCoreComponentApi fcmCoreComponentApi;

    private AnalyticsComponentApi analyticsComponentApi;

    private AbTestComponentApi abTestComponentApi;

    private ChatComponentApi chatComponentApi;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException through
     * Preconditions.checkNotNull. A missing dependency is therefore caught at the call site rather
     * than later in build().
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder authUseCaseModule(AuthUseCaseModule authUseCaseModule) {
      this.authUseCaseModule = Preconditions.checkNotNull(authUseCaseModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder fcmCoreComponentApi(FcmCoreComponentApi fcmCoreComponentApi) {
      this.fcmCoreComponentApi = Preconditions.checkNotNull(fcmCoreComponentApi);
      return this;
    }

    public Builder analyticsComponentApi(AnalyticsComponentApi analyticsComponentApi) {
      this.analyticsComponentApi = Preconditions.checkNotNull(analyticsComponentApi);
      return this;
    }

    public Builder abTestComponentApi(AbTestComponentApi abTestComponentApi) {
      this.abTestComponentApi = Preconditions.checkNotNull(abTestComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    /**
     * Defaults the two local modules when they were not supplied. It then requires all five
     * upstream APIs and creates a new component, with no objects built yet.
     */
    public AuthComponent build() {
      // When no module was passed, a fresh AuthModule is used, so callers only need authModule()
      // to substitute a custom module.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (authUseCaseModule == null) {
        this.authUseCaseModule = new AuthUseCaseModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing API type. For
      // example, omitting chatComponentApi fails here, before any provider is wired.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(fcmCoreComponentApi, FcmCoreComponentApi.class);
      Preconditions.checkBuilderRequirement(analyticsComponentApi, AnalyticsComponentApi.class);
      Preconditions.checkBuilderRequirement(abTestComponentApi, AbTestComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      // The arguments follow the constructor's parameter order, so a new dependency has to be
      // added in the same position in both places.
      return new AuthComponentImpl(authModule, authUseCaseModule, coreComponentApi, fcmCoreComponentApi, analyticsComponentApi, abTestComponentApi, chatComponentApi);
    }
  }
}
