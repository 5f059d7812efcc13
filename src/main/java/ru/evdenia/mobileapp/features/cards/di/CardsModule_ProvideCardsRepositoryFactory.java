/*
 * Builds an IEmployeeCardsRepository for Dagger by taking the employee cards API, the manager card
 * filters API and the error factory from their providers and passing them to
 * CardsModule.provideCardsRepository. The factory holds providers, not values, so each get() call
 * resolves them again at that moment. The static provide method lets callers skip the factory
 * object and supply values they already hold.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IEmployeeCardsApi;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi;
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class CardsModule_ProvideCardsRepositoryFactory implements Factory<IEmployeeCardsRepository> {
  private final CardsModule module;

  private final Provider<IEmployeeCardsApi> employeeCardsApiProvider;

  private final Provider<IManagerCardFiltersApi> managerFiltersApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CardsModule_ProvideCardsRepositoryFactory(CardsModule module,
      Provider<IEmployeeCardsApi> employeeCardsApiProvider,
      Provider<IManagerCardFiltersApi> managerFiltersApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.employeeCardsApiProvider = employeeCardsApiProvider;
    this.managerFiltersApiProvider = managerFiltersApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IEmployeeCardsRepository get() {
    // Java evaluates these arguments left to right, so the three providers are asked in the order
    // the module method takes them. A provider that throws stops the build before the module is
    // called.
    return provideCardsRepository(module, employeeCardsApiProvider.get(), managerFiltersApiProvider.get(), errorFactoryProvider.get());
  }

  public static CardsModule_ProvideCardsRepositoryFactory create(CardsModule module,
      Provider<IEmployeeCardsApi> employeeCardsApiProvider,
      Provider<IManagerCardFiltersApi> managerFiltersApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CardsModule_ProvideCardsRepositoryFactory(module, employeeCardsApiProvider, managerFiltersApiProvider, errorFactoryProvider);
  }

  public static IEmployeeCardsRepository provideCardsRepository(CardsModule instance,
      IEmployeeCardsApi employeeCardsApi,
      IManagerCardFiltersApi managerFiltersApi,
      ICommonErrorFactory errorFactory) {
    // A null result from the module method becomes a NullPointerException here, so callers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsRepository(employeeCardsApi, managerFiltersApi, errorFactory));
  }
}
