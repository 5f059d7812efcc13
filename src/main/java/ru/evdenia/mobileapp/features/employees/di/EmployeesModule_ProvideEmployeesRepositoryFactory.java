/*
 * Wraps EmployeesModule.provideEmployeesRepository as a Factory. get() reads the API provider and
 * then the error factory provider and passes both to the module. The factory holds no instance of
 * its own, so every get() returns whatever the module makes from the two providers' current
 * values.
 */
package ru.evdenia.mobileapp.features.employees.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.IEmployeesApi;
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository;

public final class EmployeesModule_ProvideEmployeesRepositoryFactory implements Factory<IEmployeesRepository> {
  private final EmployeesModule module;

  private final Provider<IEmployeesApi> employeesApiProvider;

  private final Provider<ICommonErrorFactory> commonErrorFactoryProvider;

  public EmployeesModule_ProvideEmployeesRepositoryFactory(EmployeesModule module,
      Provider<IEmployeesApi> employeesApiProvider,
      Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    this.module = module;
    this.employeesApiProvider = employeesApiProvider;
    this.commonErrorFactoryProvider = commonErrorFactoryProvider;
  }

  @Override
  public IEmployeesRepository get() {
    // The API is fetched before the error factory; in the employees component the API's first
    // fetch also triggers building Retrofit.
    return provideEmployeesRepository(module, employeesApiProvider.get(), commonErrorFactoryProvider.get());
  }

  public static EmployeesModule_ProvideEmployeesRepositoryFactory create(EmployeesModule module,
      Provider<IEmployeesApi> employeesApiProvider,
      Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    return new EmployeesModule_ProvideEmployeesRepositoryFactory(module, employeesApiProvider, commonErrorFactoryProvider);
  }

  public static IEmployeesRepository provideEmployeesRepository(EmployeesModule instance,
      IEmployeesApi employeesApi, ICommonErrorFactory commonErrorFactory) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEmployeesRepository(employeesApi, commonErrorFactory));
  }
}
