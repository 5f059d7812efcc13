/*
 * Produces an ICompaniesCatalogInteractor by passing the repository from the held provider to the
 * catalog module's provideCompaniesCatalogInteractor. Construction only stores the references, and
 * each get() runs the module method again. In the catalog component, a DoubleCheck wrapper makes
 * the first result the shared instance returned by provideCompanyCatalogInteractor.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.ICompaniesCatalogRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesCatalogModule_ProvideCompaniesCatalogInteractorFactory implements Factory<ICompaniesCatalogInteractor> {
  private final CompaniesCatalogModule module;

  // Typed as a provider, so repository creation, and with it API creation, is deferred until the
  // interactor is first requested.
  private final Provider<ICompaniesCatalogRepository> repositoryProvider;

  public CompaniesCatalogModule_ProvideCompaniesCatalogInteractorFactory(
      CompaniesCatalogModule module,
      Provider<ICompaniesCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICompaniesCatalogInteractor get() {
    // The repository is fetched before the module runs, so any failure in the repository or API
    // chain surfaces from this call.
    return provideCompaniesCatalogInteractor(module, repositoryProvider.get());
  }

  public static CompaniesCatalogModule_ProvideCompaniesCatalogInteractorFactory create(
      CompaniesCatalogModule module,
      Provider<ICompaniesCatalogRepository> repositoryProvider) {
    return new CompaniesCatalogModule_ProvideCompaniesCatalogInteractorFactory(module, repositoryProvider);
  }

  public static ICompaniesCatalogInteractor provideCompaniesCatalogInteractor(
      CompaniesCatalogModule instance, ICompaniesCatalogRepository repository) {
    // A null interactor from the module is turned into a NullPointerException here rather than
    // being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesCatalogInteractor(repository));
  }
}
