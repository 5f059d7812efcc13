/*
 * Produces an IAddressCatalogInteractor by handing the repository from the held provider to the
 * catalog module's provideAddressCatalogInteractor. create() and the constructor only store
 * references; no work happens until get(). Each get() yields whatever the module returns for that
 * call. In the catalog component, a DoubleCheck wrapper around this factory turns that into a
 * single shared interactor.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.IAddressCatalogRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesCatalogModule_ProvideAddressCatalogInteractorFactory implements Factory<IAddressCatalogInteractor> {
  private final CompaniesCatalogModule module;

  private final Provider<IAddressCatalogRepository> repositoryProvider;

  public CompaniesCatalogModule_ProvideAddressCatalogInteractorFactory(
      CompaniesCatalogModule module, Provider<IAddressCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAddressCatalogInteractor get() {
    // The repository is requested before the module is called. If that provider is memoized, every
    // interactor built here shares one repository.
    return provideAddressCatalogInteractor(module, repositoryProvider.get());
  }

  public static CompaniesCatalogModule_ProvideAddressCatalogInteractorFactory create(
      CompaniesCatalogModule module,
      Provider<IAddressCatalogRepository> repositoryProvider) {
    return new CompaniesCatalogModule_ProvideAddressCatalogInteractorFactory(module, repositoryProvider);
  }

  public static IAddressCatalogInteractor provideAddressCatalogInteractor(
      CompaniesCatalogModule instance, IAddressCatalogRepository repository) {
    // A null from the module method becomes a NullPointerException here instead of leaking into
    // the screens that use the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressCatalogInteractor(repository));
  }
}
