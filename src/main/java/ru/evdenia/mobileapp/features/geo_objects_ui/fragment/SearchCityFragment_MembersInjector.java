/*
 * Sets the two injected fields of a SearchCityFragment: an ErrorUiResolver and a
 * GeoObjectsViewModelFactory. injectMembers takes one value from each stored Provider, the
 * resolver first and then the factory, and passes them to the static setters, which assign the
 * fields directly. A component that already holds the values can call those static setters on
 * their own, without a Provider.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory;

public final class SearchCityFragment_MembersInjector implements MembersInjector<SearchCityFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider;

  public SearchCityFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchCityFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider) {
    return new SearchCityFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchCityFragment instance) {
    // Each call asks both providers again. Whether the fragment gets a shared or a fresh object
    // depends on the providers passed to the constructor.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(SearchCityFragment instance,
      ErrorUiResolver errorUiResolver) {
    // This writes the field directly, so the field must be visible from this package. A null
    // argument is stored as it is.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(SearchCityFragment instance,
      GeoObjectsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
