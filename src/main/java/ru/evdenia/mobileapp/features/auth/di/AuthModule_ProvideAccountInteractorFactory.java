/*
 * Builds an IAccountInteractor on demand by taking one value from each of ten use-case providers
 * and passing them all to AuthModule.provideAccountInteractor. The constructor, or the static
 * create, only stores the module and the providers, and nothing is resolved until get() runs. Each
 * get() call asks every provider again and calls the module method again, because this class keeps
 * no instance between calls. The static provideAccountInteractor is the shared path: get() feeds
 * it freshly resolved values, and a caller that already holds the use cases can call it directly
 * and gets the same null check on the result.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase;

public final class AuthModule_ProvideAccountInteractorFactory implements Factory<IAccountInteractor> {
  /**
   * Module whose provideAccountInteractor builds the result. It is stored as given and not checked
   * for null here, so a null module fails only when get() first reaches it.
   */
  private final AuthModule module;
  /**
   * The providers are kept instead of their values, so each get() sees whatever a provider yields
   * at that moment. Several of these use-case types also feed the auth interactor factory, and
   * whether both interactors receive the same object depends only on the providers passed in.
   */
  private final Provider<IGetAccountsUseCase> getAccountsUseCaseProvider;
  private final Provider<ILogoutUseCase> logoutUseCaseProvider;
  private final Provider<ISmsTimerUseCase> smsTimerUseCaseProvider;
  private final Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider;
  private final Provider<IChangeCurrentAccountUseCase> changeCurrentAccountUseCaseProvider;
  private final Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider;
  private final Provider<IAddAccountConfirmPhoneNumberUseCase> addAccountConfirmPhoneNumberUseCaseProvider;
  private final Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider;
  private final Provider<IGetManagerUserUseCase> getManagerUserUseCaseProvider;
  private final Provider<IAddManagerAccountUseCase> addManagerAccountUseCaseProvider;

  /**
   * The argument order here must match create and the field assignments. All ten provider types
   * differ, so a swap at a call site would not compile.
   */
  public AuthModule_ProvideAccountInteractorFactory(AuthModule module, Provider<IGetAccountsUseCase> getAccountsUseCaseProvider, Provider<ILogoutUseCase> logoutUseCaseProvider, Provider<ISmsTimerUseCase> smsTimerUseCaseProvider, Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider, Provider<IChangeCurrentAccountUseCase> changeCurrentAccountUseCaseProvider, Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider, Provider<IAddAccountConfirmPhoneNumberUseCase> addAccountConfirmPhoneNumberUseCaseProvider, Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider, Provider<IGetManagerUserUseCase> getManagerUserUseCaseProvider, Provider<IAddManagerAccountUseCase> addManagerAccountUseCaseProvider) {
    this.module = module;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.smsTimerUseCaseProvider = smsTimerUseCaseProvider;
    this.bruteForceTimerUseCaseProvider = bruteForceTimerUseCaseProvider;
    this.changeCurrentAccountUseCaseProvider = changeCurrentAccountUseCaseProvider;
    this.checkPhoneUseCaseProvider = checkPhoneUseCaseProvider;
    this.addAccountConfirmPhoneNumberUseCaseProvider = addAccountConfirmPhoneNumberUseCaseProvider;
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
    this.getManagerUserUseCaseProvider = getManagerUserUseCaseProvider;
    this.addManagerAccountUseCaseProvider = addManagerAccountUseCaseProvider;
  }

  @Override
  public IAccountInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // getAccounts first and addManagerAccount last. If one of them throws, the later providers are
    // not asked and the module method is not called.
    return provideAccountInteractor(module, getAccountsUseCaseProvider.get(), logoutUseCaseProvider.get(), smsTimerUseCaseProvider.get(), bruteForceTimerUseCaseProvider.get(), changeCurrentAccountUseCaseProvider.get(), checkPhoneUseCaseProvider.get(), addAccountConfirmPhoneNumberUseCaseProvider.get(), restorePasswordUseCaseProvider.get(), getManagerUserUseCaseProvider.get(), addManagerAccountUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static AuthModule_ProvideAccountInteractorFactory create(AuthModule module, Provider<IGetAccountsUseCase> getAccountsUseCaseProvider, Provider<ILogoutUseCase> logoutUseCaseProvider, Provider<ISmsTimerUseCase> smsTimerUseCaseProvider, Provider<IBruteForceTimerUseCase> bruteForceTimerUseCaseProvider, Provider<IChangeCurrentAccountUseCase> changeCurrentAccountUseCaseProvider, Provider<ICheckPhoneUseCase> checkPhoneUseCaseProvider, Provider<IAddAccountConfirmPhoneNumberUseCase> addAccountConfirmPhoneNumberUseCaseProvider, Provider<IRestorePasswordUseCase> restorePasswordUseCaseProvider, Provider<IGetManagerUserUseCase> getManagerUserUseCaseProvider, Provider<IAddManagerAccountUseCase> addManagerAccountUseCaseProvider) {
    return new AuthModule_ProvideAccountInteractorFactory(module, getAccountsUseCaseProvider, logoutUseCaseProvider, smsTimerUseCaseProvider, bruteForceTimerUseCaseProvider, changeCurrentAccountUseCaseProvider, checkPhoneUseCaseProvider, addAccountConfirmPhoneNumberUseCaseProvider, restorePasswordUseCaseProvider, getManagerUserUseCaseProvider, addManagerAccountUseCaseProvider);
  }

  /**
   * The values passed here are not checked for null and reach the module as they are.
   */
  public static IAccountInteractor provideAccountInteractor(AuthModule instance, IGetAccountsUseCase getAccountsUseCase, ILogoutUseCase logoutUseCase, ISmsTimerUseCase smsTimerUseCase, IBruteForceTimerUseCase bruteForceTimerUseCase, IChangeCurrentAccountUseCase changeCurrentAccountUseCase, ICheckPhoneUseCase checkPhoneUseCase, IAddAccountConfirmPhoneNumberUseCase addAccountConfirmPhoneNumberUseCase, IRestorePasswordUseCase restorePasswordUseCase, IGetManagerUserUseCase getManagerUserUseCase, IAddManagerAccountUseCase addManagerAccountUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountInteractor(getAccountsUseCase, logoutUseCase, smsTimerUseCase, bruteForceTimerUseCase, changeCurrentAccountUseCase, checkPhoneUseCase, addAccountConfirmPhoneNumberUseCase, restorePasswordUseCase, getManagerUserUseCase, addManagerAccountUseCase));
  }
}
