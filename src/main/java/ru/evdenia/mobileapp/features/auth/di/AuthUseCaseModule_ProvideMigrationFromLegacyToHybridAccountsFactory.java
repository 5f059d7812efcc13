/*
 * Supplies the use case that migrates legacy accounts to hybrid ones. It is built from the account
 * interactor and the secure auth preferences. get() resolves both providers and passes them, with
 * the module, to the static provideMigrationFromLegacyToHybridAccounts, which rejects a null
 * module result.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase;

public final class AuthUseCaseModule_ProvideMigrationFromLegacyToHybridAccountsFactory implements Factory<IMigrationFromLegacyToHybridAccountsUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAccountInteractor> accountInteractorProvider;
  private final Provider<IAuthSecurePreferences> authSecurePreferencesProvider;

  /**
   * Only keeps the references; the interactor and secure preferences are not resolved until get().
   */
  public AuthUseCaseModule_ProvideMigrationFromLegacyToHybridAccountsFactory(AuthUseCaseModule module, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAuthSecurePreferences> authSecurePreferencesProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.authSecurePreferencesProvider = authSecurePreferencesProvider;
  }

  @Override
  public IMigrationFromLegacyToHybridAccountsUseCase get() {
    // Both providers are called on every get(), interactor first, and no use case is cached here.
    return provideMigrationFromLegacyToHybridAccounts(module, accountInteractorProvider.get(), authSecurePreferencesProvider.get());
  }

  public static AuthUseCaseModule_ProvideMigrationFromLegacyToHybridAccountsFactory create(AuthUseCaseModule module, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAuthSecurePreferences> authSecurePreferencesProvider) {
    return new AuthUseCaseModule_ProvideMigrationFromLegacyToHybridAccountsFactory(module, accountInteractorProvider, authSecurePreferencesProvider);
  }

  public static IMigrationFromLegacyToHybridAccountsUseCase provideMigrationFromLegacyToHybridAccounts(AuthUseCaseModule instance, IAccountInteractor accountInteractor, IAuthSecurePreferences authSecurePreferences) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationFromLegacyToHybridAccounts(accountInteractor, authSecurePreferences));
  }
}
