/*
 * Fills the viewModelFactory and errorUiResolver fields of an AddressCatalogFragment.
 * injectMembers takes one value from each stored provider and hands it to the two static setters.
 * The component skips this object and calls the static setters directly with values it has already
 * resolved. The setters write the fields directly, so the fields must be visible within this
 * package.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class AddressCatalogFragment_MembersInjector implements MembersInjector<AddressCatalogFragment> {
  private final Provider<CatalogViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public AddressCatalogFragment_MembersInjector(
      Provider<CatalogViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<AddressCatalogFragment> create(
      Provider<CatalogViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new AddressCatalogFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(AddressCatalogFragment instance) {
    // The factory is set before the resolver. Whether each get returns a new or a shared object
    // depends on the provider passed to create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(AddressCatalogFragment instance,
      CatalogViewModelFactory viewModelFactory) {
    // The value is stored as given. Null checks, where any happen, take place in the provider or
    // component that supplied it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(AddressCatalogFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
