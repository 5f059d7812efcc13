/*
 * Turns nine interactor providers and a ManagerUiModule into a ManagerViewModelFactory on demand.
 * create() and the constructor only store the providers. get() resolves them in the fixed order
 * companies, manager cards, card activation, account, employee cards, services, chat bot, location
 * points filter, active payments, then passes the results to the static
 * provideManagerViewModelFactory, which delegates to the module and rejects a null return. Nothing
 * is cached here, so each get() builds a fresh factory; DaggerManagerUiComponent wraps this class
 * in DoubleCheck to reuse one.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

public final class ManagerUiModule_ProvideManagerViewModelFactoryFactory implements Factory<ManagerViewModelFactory> {
  /**
   * The module whose provideManagerViewModelFactory method does the actual construction.
   */
  private final ManagerUiModule module;

  private final Provider<ICompaniesInteractor> companiesInteractorProvider;

  private final Provider<IManagerCardsInteractor> managerCardsInteractorProvider;

  private final Provider<ICardActivationInteractor> cardsActivationInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  private final Provider<IServicesInteractor> servicesInteractorProvider;

  private final Provider<IChatBotInteractor> chatBotInteractorProvider;

  private final Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider;

  private final Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider;

  /**
   * Stores the arguments without null checks; a null provider shows up only as a
   * NullPointerException on the first get().
   */
  public ManagerUiModule_ProvideManagerViewModelFactoryFactory(ManagerUiModule module,
      Provider<ICompaniesInteractor> companiesInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider,
      Provider<ICardActivationInteractor> cardsActivationInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider,
      Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider) {
    this.module = module;
    this.companiesInteractorProvider = companiesInteractorProvider;
    this.managerCardsInteractorProvider = managerCardsInteractorProvider;
    this.cardsActivationInteractorProvider = cardsActivationInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
    this.locationPointsFilterInteractorProvider = locationPointsFilterInteractorProvider;
    this.activePaymentsInteractorProvider = activePaymentsInteractorProvider;
  }

  @Override
  public ManagerViewModelFactory get() {
    // Arguments are evaluated left to right, so if, say, the account provider throws, the employee
    // cards and later providers are never called and no factory is built.
    return provideManagerViewModelFactory(module, companiesInteractorProvider.get(), managerCardsInteractorProvider.get(), cardsActivationInteractorProvider.get(), accountInteractorProvider.get(), employeeCardsInteractorProvider.get(), servicesInteractorProvider.get(), chatBotInteractorProvider.get(), locationPointsFilterInteractorProvider.get(), activePaymentsInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerManagerUiComponent calls this form.
   */
  public static ManagerUiModule_ProvideManagerViewModelFactoryFactory create(ManagerUiModule module,
      Provider<ICompaniesInteractor> companiesInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider,
      Provider<ICardActivationInteractor> cardsActivationInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider,
      Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider) {
    return new ManagerUiModule_ProvideManagerViewModelFactoryFactory(module, companiesInteractorProvider, managerCardsInteractorProvider, cardsActivationInteractorProvider, accountInteractorProvider, employeeCardsInteractorProvider, servicesInteractorProvider, chatBotInteractorProvider, locationPointsFilterInteractorProvider, activePaymentsInteractorProvider);
  }

  /**
   * Static so it can be called with interactors that are already resolved, without going through
   * providers or any caching.
   */
  public static ManagerViewModelFactory provideManagerViewModelFactory(ManagerUiModule instance,
      ICompaniesInteractor companiesInteractor,
      IManagerCardsInteractor managerCardsInteractor,
      ICardActivationInteractor cardsActivationInteractor,
      IAccountInteractor accountInteractor,
      IEmployeeCardsInteractor employeeCardsInteractor,
      IServicesInteractor servicesInteractor,
      IChatBotInteractor chatBotInteractor,
      ILocationPointsFilterInteractor locationPointsFilterInteractor,
      IActivePaymentsInteractor activePaymentsInteractor) {
    // A null return from the module's method throws NullPointerException here instead of handing
    // null to the component.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerViewModelFactory(companiesInteractor, managerCardsInteractor, cardsActivationInteractor, accountInteractor, employeeCardsInteractor, servicesInteractor, chatBotInteractor, locationPointsFilterInteractor, activePaymentsInteractor));
  }
}
