/*
 * Builds the companies repository from the companies API and a common error factory, which the
 * module's provideCompaniesRepository combines. get resolves both from their providers on every
 * call. The static method serves callers that already hold the instances. Both paths go through
 * the same null check on the result.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi;
import ru.evdenia.mobileapp.features.companies.model.repository.ICompaniesRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CompaniesModule_ProvideCompaniesRepositoryFactory implements Factory<ICompaniesRepository> {
  private final CompaniesModule module;

  private final Provider<ICompaniesApi> companiesApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CompaniesModule_ProvideCompaniesRepositoryFactory(CompaniesModule module,
      Provider<ICompaniesApi> companiesApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.companiesApiProvider = companiesApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public ICompaniesRepository get() {
    // The API is resolved before the error factory, and both must succeed before the module runs.
    // A failure in either one stops construction.
    return provideCompaniesRepository(module, companiesApiProvider.get(), errorFactoryProvider.get());
  }

  public static CompaniesModule_ProvideCompaniesRepositoryFactory create(CompaniesModule module,
      Provider<ICompaniesApi> companiesApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CompaniesModule_ProvideCompaniesRepositoryFactory(module, companiesApiProvider, errorFactoryProvider);
  }

  public static ICompaniesRepository provideCompaniesRepository(CompaniesModule instance,
      ICompaniesApi companiesApi, ICommonErrorFactory errorFactory) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesRepository(companiesApi, errorFactory));
  }
}
