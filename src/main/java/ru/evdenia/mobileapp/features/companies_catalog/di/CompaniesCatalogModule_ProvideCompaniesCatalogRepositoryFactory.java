/*
 * Produces an ICompaniesCatalogRepository from the companies catalog API and the common error
 * factory. On every get(), each is taken from its own provider and both are handed to the catalog
 * module. The static method runs the module call and rejects a null result. This factory has the
 * same shape as the address catalog repository factory but sits on the companies catalog API.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.ICompaniesCatalogApi;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.ICompaniesCatalogRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesCatalogModule_ProvideCompaniesCatalogRepositoryFactory implements Factory<ICompaniesCatalogRepository> {
  private final CompaniesCatalogModule module;

  // The catalog component fills this with a memoized provider, so every repository built here
  // shares one API instance.
  private final Provider<ICompaniesCatalogApi> companiesCatalogApiProvider;

  // This dependency comes straight from the core component and is looked up again on each get().
  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CompaniesCatalogModule_ProvideCompaniesCatalogRepositoryFactory(
      CompaniesCatalogModule module,
      Provider<ICompaniesCatalogApi> companiesCatalogApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.companiesCatalogApiProvider = companiesCatalogApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public ICompaniesCatalogRepository get() {
    // The arguments are resolved left to right: the API first, then the error factory. An error in
    // the API lookup therefore stops the call before the error factory is requested.
    return provideCompaniesCatalogRepository(module, companiesCatalogApiProvider.get(), errorFactoryProvider.get());
  }

  public static CompaniesCatalogModule_ProvideCompaniesCatalogRepositoryFactory create(
      CompaniesCatalogModule module,
      Provider<ICompaniesCatalogApi> companiesCatalogApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CompaniesCatalogModule_ProvideCompaniesCatalogRepositoryFactory(module, companiesCatalogApiProvider, errorFactoryProvider);
  }

  public static ICompaniesCatalogRepository provideCompaniesCatalogRepository(
      CompaniesCatalogModule instance, ICompaniesCatalogApi companiesCatalogApi,
      ICommonErrorFactory errorFactory) {
    // Throws a NullPointerException if the module returns null, so the interactor factory never
    // works with a missing repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesCatalogRepository(companiesCatalogApi, errorFactory));
  }
}
