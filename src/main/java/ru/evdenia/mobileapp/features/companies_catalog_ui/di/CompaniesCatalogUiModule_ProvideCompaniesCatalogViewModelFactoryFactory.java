/*
 * Supplies a CatalogViewModelFactory by taking one companies catalog interactor and one address
 * catalog interactor from their providers and passing both to the module's provider method. The
 * static create method only bundles the module with the two providers. The instance method get
 * resolves both providers on every call and delegates to the static method, which can also be
 * called with ready values.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory;

public final class CompaniesCatalogUiModule_ProvideCompaniesCatalogViewModelFactoryFactory implements Factory<CatalogViewModelFactory> {
  private final CompaniesCatalogUiModule module;

  private final Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider;

  private final Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider;

  public CompaniesCatalogUiModule_ProvideCompaniesCatalogViewModelFactoryFactory(
      CompaniesCatalogUiModule module,
      Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider,
      Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider) {
    this.module = module;
    this.companiesCatalogInteractorProvider = companiesCatalogInteractorProvider;
    this.addressCatalogInteractorProvider = addressCatalogInteractorProvider;
  }

  @Override
  public CatalogViewModelFactory get() {
    // Each call gets fresh values from both providers and builds a new factory. Any caching comes
    // from a wrapper around this object; the component wraps it in DoubleCheck.
    return provideCompaniesCatalogViewModelFactory(module, companiesCatalogInteractorProvider.get(), addressCatalogInteractorProvider.get());
  }

  public static CompaniesCatalogUiModule_ProvideCompaniesCatalogViewModelFactoryFactory create(
      CompaniesCatalogUiModule module,
      Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider,
      Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider) {
    return new CompaniesCatalogUiModule_ProvideCompaniesCatalogViewModelFactoryFactory(module, companiesCatalogInteractorProvider, addressCatalogInteractorProvider);
  }

  public static CatalogViewModelFactory provideCompaniesCatalogViewModelFactory(
      CompaniesCatalogUiModule instance,
      ICompaniesCatalogInteractor companiesCatalogInteractor,
      IAddressCatalogInteractor addressCatalogInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null factory never reaches a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesCatalogViewModelFactory(companiesCatalogInteractor, addressCatalogInteractor));
  }
}
