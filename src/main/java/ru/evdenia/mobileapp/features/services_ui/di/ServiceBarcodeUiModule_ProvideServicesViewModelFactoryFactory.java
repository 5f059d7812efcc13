/*
 * Produces a ServiceBarcodeViewModelFactory by passing an employee cards interactor to
 * ServiceBarcodeUiModule.provideServicesViewModelFactory. get() resolves the interactor from its
 * provider and delegates to the static method. The static create() only builds the factory object.
 */
package ru.evdenia.mobileapp.features.services_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServiceBarcodeViewModelFactory;

public final class ServiceBarcodeUiModule_ProvideServicesViewModelFactoryFactory implements Factory<ServiceBarcodeViewModelFactory> {
  private final ServiceBarcodeUiModule module;

  /**
   * Held as a Provider so the interactor is resolved only when get() runs, not at construction.
   */
  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  public ServiceBarcodeUiModule_ProvideServicesViewModelFactoryFactory(ServiceBarcodeUiModule module,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    this.module = module;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
  }

  @Override
  public ServiceBarcodeViewModelFactory get() {
    // Nothing is cached: each call reads the provider again and invokes the module again, so a
    // caller wanting a single instance must wrap this factory itself, for example in DoubleCheck.
    return provideServicesViewModelFactory(module, employeeCardsInteractorProvider.get());
  }

  public static ServiceBarcodeUiModule_ProvideServicesViewModelFactoryFactory create(
      ServiceBarcodeUiModule module,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    return new ServiceBarcodeUiModule_ProvideServicesViewModelFactoryFactory(module, employeeCardsInteractorProvider);
  }

  public static ServiceBarcodeViewModelFactory provideServicesViewModelFactory(
      ServiceBarcodeUiModule instance, IEmployeeCardsInteractor employeeCardsInteractor) {
    // A null from the module method throws NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesViewModelFactory(employeeCardsInteractor));
  }
}
