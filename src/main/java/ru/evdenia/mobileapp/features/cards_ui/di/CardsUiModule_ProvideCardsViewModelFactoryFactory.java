/*
 * Produces the CardsViewModelFactory for the cards UI. It collects ten interactors from providers:
 * card order, manager cards, companies, activation, services, account, geo objects, employee
 * cards, employees and binding. It then passes them to CardsUiModule.provideCardsViewModelFactory.
 * The providers are stored at construction and resolved only when get runs, so each get call pulls
 * the current instances and invokes the module method again.
 */
package ru.evdenia.mobileapp.features.cards_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

public final class CardsUiModule_ProvideCardsViewModelFactoryFactory implements Factory<CardsViewModelFactory> {
  private final CardsUiModule module;

  private final Provider<ICardsOrderInteractor> cardsOrderInteractorProvider;

  private final Provider<IManagerCardsInteractor> managerCardsInteractorProvider;

  private final Provider<ICompaniesInteractor> companiesInteractorProvider;

  private final Provider<ICardActivationInteractor> cardActivationInteractorProvider;

  private final Provider<IServicesInteractor> servicesInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IGeoObjectsInteractor> geoIGeoObjectsInteractorProvider;

  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  private final Provider<IEmployeesInteractor> employeesInteractorProvider;

  private final Provider<ICardBindingInteractor> cardBindingInteractorProvider;

  /**
   * Only stores the providers and resolves nothing, so a provider whose dependencies are not ready
   * yet can still be passed in, as long as it works by the time get is called.
   */
  public CardsUiModule_ProvideCardsViewModelFactoryFactory(CardsUiModule module,
      Provider<ICardsOrderInteractor> cardsOrderInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider,
      Provider<ICompaniesInteractor> companiesInteractorProvider,
      Provider<ICardActivationInteractor> cardActivationInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IGeoObjectsInteractor> geoIGeoObjectsInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<IEmployeesInteractor> employeesInteractorProvider,
      Provider<ICardBindingInteractor> cardBindingInteractorProvider) {
    this.module = module;
    this.cardsOrderInteractorProvider = cardsOrderInteractorProvider;
    this.managerCardsInteractorProvider = managerCardsInteractorProvider;
    this.companiesInteractorProvider = companiesInteractorProvider;
    this.cardActivationInteractorProvider = cardActivationInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.geoIGeoObjectsInteractorProvider = geoIGeoObjectsInteractorProvider;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
    this.employeesInteractorProvider = employeesInteractorProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
  }

  @Override
  public CardsViewModelFactory get() {
    // Providers are read left to right in parameter order. A provider that is memoized elsewhere
    // returns its cached object; otherwise it may create a fresh interactor. The argument order
    // follows the module method's signature exactly, and because every parameter has a distinct
    // type, swapping two of them would fail to compile.
    return provideCardsViewModelFactory(module, cardsOrderInteractorProvider.get(), managerCardsInteractorProvider.get(), companiesInteractorProvider.get(), cardActivationInteractorProvider.get(), servicesInteractorProvider.get(), accountInteractorProvider.get(), geoIGeoObjectsInteractorProvider.get(), employeeCardsInteractorProvider.get(), employeesInteractorProvider.get(), cardBindingInteractorProvider.get());
  }

  /**
   * Performs no validation of its arguments. A null provider therefore only surfaces as a
   * NullPointerException when get calls it.
   */
  public static CardsUiModule_ProvideCardsViewModelFactoryFactory create(CardsUiModule module,
      Provider<ICardsOrderInteractor> cardsOrderInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider,
      Provider<ICompaniesInteractor> companiesInteractorProvider,
      Provider<ICardActivationInteractor> cardActivationInteractorProvider,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IGeoObjectsInteractor> geoIGeoObjectsInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<IEmployeesInteractor> employeesInteractorProvider,
      Provider<ICardBindingInteractor> cardBindingInteractorProvider) {
    return new CardsUiModule_ProvideCardsViewModelFactoryFactory(module, cardsOrderInteractorProvider, managerCardsInteractorProvider, companiesInteractorProvider, cardActivationInteractorProvider, servicesInteractorProvider, accountInteractorProvider, geoIGeoObjectsInteractorProvider, employeeCardsInteractorProvider, employeesInteractorProvider, cardBindingInteractorProvider);
  }

  /**
   * This static form lets callers that already hold resolved interactors build the view-model
   * factory directly, bypassing providers. A null result from the module method makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static CardsViewModelFactory provideCardsViewModelFactory(CardsUiModule instance,
      ICardsOrderInteractor cardsOrderInteractor, IManagerCardsInteractor managerCardsInteractor,
      ICompaniesInteractor companiesInteractor, ICardActivationInteractor cardActivationInteractor,
      IServicesInteractor servicesInteractor, IAccountInteractor accountInteractor,
      IGeoObjectsInteractor geoIGeoObjectsInteractor,
      IEmployeeCardsInteractor employeeCardsInteractor, IEmployeesInteractor employeesInteractor,
      ICardBindingInteractor cardBindingInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardsViewModelFactory(cardsOrderInteractor, managerCardsInteractor, companiesInteractor, cardActivationInteractor, servicesInteractor, accountInteractor, geoIGeoObjectsInteractor, employeeCardsInteractor, employeesInteractor, cardBindingInteractor));
  }
}
