/*
 * Produces an IAddressCatalogRepository from two inputs, the address catalog API and the common
 * error factory, each taken from its own provider on every get(). The static
 * provideAddressCatalogRepository runs the module method and rejects a null result. The component
 * passes in a memoized API provider and a non-caching error factory adapter, so each build here
 * reuses the API but asks the core component for the error factory again.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.IAddressCatalogApi;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.IAddressCatalogRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesCatalogModule_ProvideAddressCatalogRepositoryFactory implements Factory<IAddressCatalogRepository> {
  private final CompaniesCatalogModule module;

  // A provider rather than an instance, so the API is not resolved until a repository is actually
  // built.
  private final Provider<IAddressCatalogApi> addressCatalogApiProvider;

  // Comes from the core component, so errors are mapped the same way as in the other features that
  // share that factory.
  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CompaniesCatalogModule_ProvideAddressCatalogRepositoryFactory(
      CompaniesCatalogModule module, Provider<IAddressCatalogApi> addressCatalogApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.addressCatalogApiProvider = addressCatalogApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IAddressCatalogRepository get() {
    // The API is resolved first, then the error factory. Java evaluates the arguments left to
    // right, so a failure in the API lookup stops the call before the error factory is touched.
    return provideAddressCatalogRepository(module, addressCatalogApiProvider.get(), errorFactoryProvider.get());
  }

  public static CompaniesCatalogModule_ProvideAddressCatalogRepositoryFactory create(
      CompaniesCatalogModule module, Provider<IAddressCatalogApi> addressCatalogApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CompaniesCatalogModule_ProvideAddressCatalogRepositoryFactory(module, addressCatalogApiProvider, errorFactoryProvider);
  }

  public static IAddressCatalogRepository provideAddressCatalogRepository(
      CompaniesCatalogModule instance, IAddressCatalogApi addressCatalogApi,
      ICommonErrorFactory errorFactory) {
    // Throws a NullPointerException if the module returns null, so the interactor factory never
    // receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressCatalogRepository(addressCatalogApi, errorFactory));
  }
}
