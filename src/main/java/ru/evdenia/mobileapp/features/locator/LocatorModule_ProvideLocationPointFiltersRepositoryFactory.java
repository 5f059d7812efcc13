/*
 * Produces the filter repository by resolving the filters API and the companies API on each get
 * and passing both to the module's provide method, whose result must not be null. The factory
 * keeps no cache; in the locator component a DoubleCheck wrapper ensures get runs at most once per
 * component.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi;
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointFiltersApi;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository;

public final class LocatorModule_ProvideLocationPointFiltersRepositoryFactory implements Factory<ILocationPointsFilterRepository> {
  private final LocatorModule module;

  private final Provider<ILocationPointFiltersApi> filtersApiProvider;

  private final Provider<ICompaniesApi> companiesApiProvider;

  public LocatorModule_ProvideLocationPointFiltersRepositoryFactory(LocatorModule module,
      Provider<ILocationPointFiltersApi> filtersApiProvider,
      Provider<ICompaniesApi> companiesApiProvider) {
    
    this.module = module;
    this.filtersApiProvider = filtersApiProvider;
    this.companiesApiProvider = companiesApiProvider;
  }

  @Override
  public ILocationPointsFilterRepository get() {
    // Both providers are resolved on every call, filters API first. An exception from either one
    // stops the repository from being built.
    return provideLocationPointFiltersRepository(module, filtersApiProvider.get(), companiesApiProvider.get());
  }

  /**
   * The static create only stores its arguments, so the providers may still be uninitialized
   * wrappers until get is first called.
   */
  public static LocatorModule_ProvideLocationPointFiltersRepositoryFactory create(LocatorModule module,
      Provider<ILocationPointFiltersApi> filtersApiProvider,
      Provider<ICompaniesApi> companiesApiProvider) {
    return new LocatorModule_ProvideLocationPointFiltersRepositoryFactory(module, filtersApiProvider, companiesApiProvider);
  }

  /**
   * Usable without a factory instance when both APIs are already at hand; a null return from the
   * module becomes a NullPointerException, so callers never receive null.
   */
  public static ILocationPointsFilterRepository provideLocationPointFiltersRepository(LocatorModule instance,
      ILocationPointFiltersApi filtersApi, ICompaniesApi companiesApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointFiltersRepository(filtersApi, companiesApi));
  }
}
