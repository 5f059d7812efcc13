/*
 * Assembles an IAuthInteractor from twenty-one inputs: eighteen auth use cases covering
 * onboarding, phone checks and SMS timing, credential checks, PIN handling, login, logout and
 * registration, plus a core restart-app use case, an FCM token registration use case and the
 * account repository. The module and providers are stored at construction. Every get() asks all
 * twenty-one providers once, in field order, and then calls AuthModule.provideAuthInteractor.
 * Because the class holds no result, repeated get() calls rebuild the interactor from whatever the
 * providers return at that time, and each result passes a non-null check before it is returned.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase;

public final class AuthModule_ProvideAuthInteractorFactory implements Factory<IAuthInteractor> {
  /**
   * AuthModule instance that does the actual building. get() dereferences it only after all the
   * providers have been asked.
   */
  private final AuthModule module;
  /**
   * get() resolves these providers in the order the fields are declared here.
   */
  private final Provider<IIsOnBoardingEnabledUseCase> isOnBoardingEnabledUseCaseProvider;
  private final Provider<IDisableOnBoardingUseCase> disableOnBoardingUseCaseProvider;
  private final Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider;
  private final Provider<ISmsTimerUseCase> smsTimerUseCaseProvider;
  private final Provider<IConfirmPhoneNumberUseCase> confirmPhoneUseCaseProvider;
  private final Provider<ICheckManagerCredentialsUseCase> checkManagerCredentialsUseCaseProvider;
  private final Provider<ICheckPreClientCredentialsUseCase> checkPreClientCredentialsUseCaseProvider;
  private final Provider<ICheckCardCredentialsUseCase> checkCardCredentialsUseCaseProvider;
  /**
   * The brute-force timer, SMS timer, phone-check, restore-password and logout use-case types are
   * also inputs of the account interactor factory. Whether the two interactors share those objects
   * depends entirely on the providers supplied.
   */
  private final Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider;
  private final Provider<IFullAccessRequestUseCase> fullAccessRequestUseCaseProvider;
  private final Provider<IUpdatePinCodeUseCase> updatePinUseCaseProvider;
  private final Provider<ICheckPinCodeUseCase> checkPinUseCaseProvider;
  private final Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider;
  private final Provider<ILoginAppUseCase> loginAppUseCaseProvider;
  private final Provider<IAuthAppUseCase> authAppUseCaseProvider;
  private final Provider<ILogoutUseCase> logoutUseCaseProvider;
  /**
   * This field and the FCM token provider supply use cases from outside the auth package. The
   * account repository two fields below is a repository rather than a use case, so the module
   * receives a repository directly alongside the use cases.
   */
  private final Provider<IRestartAppUseCase> restartAppUseCaseProvider;
  private final Provider<ISkipLoginByManagerUseCase> skipLoginByManagerUseCaseProvider;
  private final Provider<IRegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;
  private final Provider<IRegistrationRequestUseCase> createRegistrationRequestUseCaseProvider;

  /**
   * Twenty-one providers plus the module are stored without being called. Every type is distinct,
   * so a reordering at a call site would fail to compile instead of wiring the wrong dependency.
   */
  public AuthModule_ProvideAuthInteractorFactory(AuthModule module, Provider<IIsOnBoardingEnabledUseCase> isOnBoardingEnabledUseCaseProvider, Provider<IDisableOnBoardingUseCase> disableOnBoardingUseCaseProvider, Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider, Provider<ISmsTimerUseCase> smsTimerUseCaseProvider, Provider<IConfirmPhoneNumberUseCase> confirmPhoneUseCaseProvider, Provider<ICheckManagerCredentialsUseCase> checkManagerCredentialsUseCaseProvider, Provider<ICheckPreClientCredentialsUseCase> checkPreClientCredentialsUseCaseProvider, Provider<ICheckCardCredentialsUseCase> checkCardCredentialsUseCaseProvider, Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider, Provider<IFullAccessRequestUseCase> fullAccessRequestUseCaseProvider, Provider<IUpdatePinCodeUseCase> updatePinUseCaseProvider, Provider<ICheckPinCodeUseCase> checkPinUseCaseProvider, Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider, Provider<ILoginAppUseCase> loginAppUseCaseProvider, Provider<IAuthAppUseCase> authAppUseCaseProvider, Provider<ILogoutUseCase> logoutUseCaseProvider, Provider<IRestartAppUseCase> restartAppUseCaseProvider, Provider<ISkipLoginByManagerUseCase> skipLoginByManagerUseCaseProvider, Provider<IRegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IRegistrationRequestUseCase> createRegistrationRequestUseCaseProvider) {
    this.module = module;
    this.isOnBoardingEnabledUseCaseProvider = isOnBoardingEnabledUseCaseProvider;
    this.disableOnBoardingUseCaseProvider = disableOnBoardingUseCaseProvider;
    this.checkPhoneUseCaseProvider = checkPhoneUseCaseProvider;
    this.smsTimerUseCaseProvider = smsTimerUseCaseProvider;
    this.confirmPhoneUseCaseProvider = confirmPhoneUseCaseProvider;
    this.checkManagerCredentialsUseCaseProvider = checkManagerCredentialsUseCaseProvider;
    this.checkPreClientCredentialsUseCaseProvider = checkPreClientCredentialsUseCaseProvider;
    this.checkCardCredentialsUseCaseProvider = checkCardCredentialsUseCaseProvider;
    this.bruteForceTimerUseCaseProvider = bruteForceTimerUseCaseProvider;
    this.fullAccessRequestUseCaseProvider = fullAccessRequestUseCaseProvider;
    this.updatePinUseCaseProvider = updatePinUseCaseProvider;
    this.checkPinUseCaseProvider = checkPinUseCaseProvider;
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
    this.loginAppUseCaseProvider = loginAppUseCaseProvider;
    this.authAppUseCaseProvider = authAppUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.restartAppUseCaseProvider = restartAppUseCaseProvider;
    this.skipLoginByManagerUseCaseProvider = skipLoginByManagerUseCaseProvider;
    this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.createRegistrationRequestUseCaseProvider = createRegistrationRequestUseCaseProvider;
  }

  @Override
  public IAuthInteractor get() {
    // Left-to-right evaluation asks the onboarding provider first and the registration-request
    // provider last. An exception from any provider stops the remaining ones and the module is not
    // called, so no partly built interactor is returned.
    return provideAuthInteractor(module, isOnBoardingEnabledUseCaseProvider.get(), disableOnBoardingUseCaseProvider.get(), checkPhoneUseCaseProvider.get(), smsTimerUseCaseProvider.get(), confirmPhoneUseCaseProvider.get(), checkManagerCredentialsUseCaseProvider.get(), checkPreClientCredentialsUseCaseProvider.get(), checkCardCredentialsUseCaseProvider.get(), bruteForceTimerUseCaseProvider.get(), fullAccessRequestUseCaseProvider.get(), updatePinUseCaseProvider.get(), checkPinUseCaseProvider.get(), restorePasswordUseCaseProvider.get(), loginAppUseCaseProvider.get(), authAppUseCaseProvider.get(), logoutUseCaseProvider.get(), restartAppUseCaseProvider.get(), skipLoginByManagerUseCaseProvider.get(), registerFcmTokenUseCaseProvider.get(), accountRepositoryProvider.get(), createRegistrationRequestUseCaseProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply calls it.
   */
  public static AuthModule_ProvideAuthInteractorFactory create(AuthModule module, Provider<IIsOnBoardingEnabledUseCase> isOnBoardingEnabledUseCaseProvider, Provider<IDisableOnBoardingUseCase> disableOnBoardingUseCaseProvider, Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider, Provider<ISmsTimerUseCase> smsTimerUseCaseProvider, Provider<IConfirmPhoneNumberUseCase> confirmPhoneUseCaseProvider, Provider<ICheckManagerCredentialsUseCase> checkManagerCredentialsUseCaseProvider, Provider<ICheckPreClientCredentialsUseCase> checkPreClientCredentialsUseCaseProvider, Provider<ICheckCardCredentialsUseCase> checkCardCredentialsUseCaseProvider, Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider, Provider<IFullAccessRequestUseCase> fullAccessRequestUseCaseProvider, Provider<IUpdatePinCodeUseCase> updatePinUseCaseProvider, Provider<ICheckPinCodeUseCase> checkPinUseCaseProvider, Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider, Provider<ILoginAppUseCase> loginAppUseCaseProvider, Provider<IAuthAppUseCase> authAppUseCaseProvider, Provider<ILogoutUseCase> logoutUseCaseProvider, Provider<IRestartAppUseCase> restartAppUseCaseProvider, Provider<ISkipLoginByManagerUseCase> skipLoginByManagerUseCaseProvider, Provider<IRegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IRegistrationRequestUseCase> createRegistrationRequestUseCaseProvider) {
    return new AuthModule_ProvideAuthInteractorFactory(module, isOnBoardingEnabledUseCaseProvider, disableOnBoardingUseCaseProvider, checkPhoneUseCaseProvider, smsTimerUseCaseProvider, confirmPhoneUseCaseProvider, checkManagerCredentialsUseCaseProvider, checkPreClientCredentialsUseCaseProvider, checkCardCredentialsUseCaseProvider, bruteForceTimerUseCaseProvider, fullAccessRequestUseCaseProvider, updatePinUseCaseProvider, checkPinUseCaseProvider, restorePasswordUseCaseProvider, loginAppUseCaseProvider, authAppUseCaseProvider, logoutUseCaseProvider, restartAppUseCaseProvider, skipLoginByManagerUseCaseProvider, registerFcmTokenUseCaseProvider, accountRepositoryProvider, createRegistrationRequestUseCaseProvider);
  }

  /**
   * Can be called without provider objects. Nothing here checks the arguments, so null inputs go
   * straight to the module.
   */
  public static IAuthInteractor provideAuthInteractor(AuthModule instance, IIsOnBoardingEnabledUseCase isOnBoardingEnabledUseCase, IDisableOnBoardingUseCase disableOnBoardingUseCase, ICheckPhoneUseCase checkPhoneUseCase, ISmsTimerUseCase smsTimerUseCase, IConfirmPhoneNumberUseCase confirmPhoneUseCase, ICheckManagerCredentialsUseCase checkManagerCredentialsUseCase, ICheckPreClientCredentialsUseCase checkPreClientCredentialsUseCase, ICheckCardCredentialsUseCase checkCardCredentialsUseCase, IBruteForceTimerUseCase bruteForceTimerUseCase, IFullAccessRequestUseCase fullAccessRequestUseCase, IUpdatePinCodeUseCase updatePinUseCase, ICheckPinCodeUseCase checkPinUseCase, IRestorePasswordUseCase restorePasswordUseCase, ILoginAppUseCase loginAppUseCase, IAuthAppUseCase authAppUseCase, ILogoutUseCase logoutUseCase, IRestartAppUseCase restartAppUseCase, ISkipLoginByManagerUseCase skipLoginByManagerUseCase, IRegisterFcmTokenUseCase registerFcmTokenUseCase, IAccountRepository accountRepository, IRegistrationRequestUseCase createRegistrationRequestUseCase) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(isOnBoardingEnabledUseCase, disableOnBoardingUseCase, checkPhoneUseCase, smsTimerUseCase, confirmPhoneUseCase, checkManagerCredentialsUseCase, checkPreClientCredentialsUseCase, checkCardCredentialsUseCase, bruteForceTimerUseCase, fullAccessRequestUseCase, updatePinUseCase, checkPinUseCase, restorePasswordUseCase, loginAppUseCase, authAppUseCase, logoutUseCase, restartAppUseCase, skipLoginByManagerUseCase, registerFcmTokenUseCase, accountRepository, createRegistrationRequestUseCase));
  }
}
