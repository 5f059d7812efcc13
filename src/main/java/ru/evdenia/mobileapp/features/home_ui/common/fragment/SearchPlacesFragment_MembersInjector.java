/*
 * Fills the viewModelFactory field of a SearchPlacesFragment with a GeoObjectsViewModelFactory
 * taken from the stored provider. It does this through a static setter that a component can also
 * call directly.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory;

public final class SearchPlacesFragment_MembersInjector implements MembersInjector<SearchPlacesFragment> {
  private final Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider;

  public SearchPlacesFragment_MembersInjector(
      Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchPlacesFragment> create(
      Provider<GeoObjectsViewModelFactory> viewModelFactoryProvider) {
    return new SearchPlacesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchPlacesFragment instance) {
    // Each call pulls a value from the provider again, so injecting the same fragment a second
    // time overwrites the field with whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchPlacesFragment instance,
      GeoObjectsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
