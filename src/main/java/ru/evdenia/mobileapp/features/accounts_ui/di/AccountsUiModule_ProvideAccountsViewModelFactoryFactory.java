/*
 * Produces a ViewModelProvider.Factory for the accounts screens by reading one IAccountInteractor
 * and one IAuthInteractor from their providers and passing both to
 * AccountsUiModule.provideAccountsViewModelFactory. get() does no caching itself; the component
 * wraps this factory in DoubleCheck so the module method runs once per component.
 */
package ru.evdenia.mobileapp.features.accounts_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;

public final class AccountsUiModule_ProvideAccountsViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AccountsUiModule module;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  public AccountsUiModule_ProvideAccountsViewModelFactoryFactory(AccountsUiModule module,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The account interactor is fetched before the auth interactor, because Java evaluates
    // arguments left to right; both are fetched fresh on each call.
    return provideAccountsViewModelFactory(module, accountInteractorProvider.get(), authInteractorProvider.get());
  }

  public static AccountsUiModule_ProvideAccountsViewModelFactoryFactory create(
      AccountsUiModule module, Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    return new AccountsUiModule_ProvideAccountsViewModelFactoryFactory(module, accountInteractorProvider, authInteractorProvider);
  }

  public static ViewModelProvider.Factory provideAccountsViewModelFactory(
      AccountsUiModule instance, IAccountInteractor accountInteractor,
      IAuthInteractor authInteractor) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // reaching an injected fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsViewModelFactory(accountInteractor, authInteractor));
  }
}
