/*
 * Supplies the payments ViewModelProvider.Factory by delegating to
 * PaymentsUiModule.providePaymentsViewModelFactory with eight interactor and preference
 * dependencies. Each dependency is held as a Provider and resolved only when get runs, so every
 * get pulls values from all eight providers in a fixed order and asks the module for a new
 * factory. The static providePaymentsViewModelFactory takes ready values instead of providers, and
 * create is the static entry point that builds this Factory from the module and the providers.
 */
package ru.evdenia.mobileapp.features.payments_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor;
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

/**
 * Nothing here caches the result, so a single shared factory needs that to be arranged where this
 * Factory is used.
 */
public final class PaymentsUiModule_ProvidePaymentsViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module method is invoked on this instance, so the module object must be kept alongside the
   * providers.
   */
  private final PaymentsUiModule module;

  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IPaymentsInteractor> paymentsInteractorProvider;

  private final Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider;

  private final Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider;

  private final Provider<IEmployeeCardsInteractor> cardsInteractorProvider;

  private final Provider<IPaymentsPreferences> paymentsPreferencesProvider;

  private final Provider<IBiometricInteractor> biometricInteractorProvider;

  private final Provider<IMapInteractor> mapInteractorProvider;

  /**
   * Only stores references; no dependency is resolved and the module is not called during
   * construction.
   */
  public PaymentsUiModule_ProvidePaymentsViewModelFactoryFactory(PaymentsUiModule module, Provider<IAuthInteractor> authInteractorProvider, Provider<IPaymentsInteractor> paymentsInteractorProvider, Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider, Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider, Provider<IEmployeeCardsInteractor> cardsInteractorProvider, Provider<IPaymentsPreferences> paymentsPreferencesProvider, Provider<IBiometricInteractor> biometricInteractorProvider, Provider<IMapInteractor> mapInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.activePaymentsInteractorProvider = activePaymentsInteractorProvider;
    this.transactionsInteractorProvider = transactionsInteractorProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
    this.paymentsPreferencesProvider = paymentsPreferencesProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
  }

  /**
   * Resolves the eight providers in parameter order (auth, payments, active payments,
   * transactions, cards, preferences, biometric, map) and hands them to the static helper. Any
   * provider that throws stops the call before the module is reached.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return providePaymentsViewModelFactory(module, authInteractorProvider.get(), paymentsInteractorProvider.get(), activePaymentsInteractorProvider.get(), transactionsInteractorProvider.get(), cardsInteractorProvider.get(), paymentsPreferencesProvider.get(), biometricInteractorProvider.get(), mapInteractorProvider.get());
  }

  /**
   * Same as the constructor; gives callers a static way to build the Factory.
   */
  public static PaymentsUiModule_ProvidePaymentsViewModelFactoryFactory create(PaymentsUiModule module, Provider<IAuthInteractor> authInteractorProvider, Provider<IPaymentsInteractor> paymentsInteractorProvider, Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider, Provider<IEmployeeTransactionsInteractor> transactionsInteractorProvider, Provider<IEmployeeCardsInteractor> cardsInteractorProvider, Provider<IPaymentsPreferences> paymentsPreferencesProvider, Provider<IBiometricInteractor> biometricInteractorProvider, Provider<IMapInteractor> mapInteractorProvider) {
    return new PaymentsUiModule_ProvidePaymentsViewModelFactoryFactory(module, authInteractorProvider, paymentsInteractorProvider, activePaymentsInteractorProvider, transactionsInteractorProvider, cardsInteractorProvider, paymentsPreferencesProvider, biometricInteractorProvider, mapInteractorProvider);
  }

  /**
   * Lets callers that already hold the dependencies get a factory without going through Providers.
   */
  public static ViewModelProvider.Factory providePaymentsViewModelFactory(PaymentsUiModule instance, IAuthInteractor authInteractor, IPaymentsInteractor paymentsInteractor, IActivePaymentsInteractor activePaymentsInteractor, IEmployeeTransactionsInteractor transactionsInteractor, IEmployeeCardsInteractor cardsInteractor, IPaymentsPreferences paymentsPreferences, IBiometricInteractor biometricInteractor, IMapInteractor mapInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsViewModelFactory(authInteractor, paymentsInteractor, activePaymentsInteractor, transactionsInteractor, cardsInteractor, paymentsPreferences, biometricInteractor, mapInteractor));
  }
}
