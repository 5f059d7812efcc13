/*
 * Supplies a RequestFilterChooserFragment with its view-model factory and error UI resolver,
 * reading each from a Provider and assigning it directly to the fragment's field. Because this is
 * a direct field write from another class, those fields must stay non-private and the fragment
 * must remain in this package.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

public final class RequestFilterChooserFragment_MembersInjector implements MembersInjector<RequestFilterChooserFragment> {
  private final Provider<RequestsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public RequestFilterChooserFragment_MembersInjector(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<RequestFilterChooserFragment> create(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new RequestFilterChooserFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  /**
   * Until this runs, the fragment's two fields keep their default null value, so any fragment code
   * that reads them must run after injection.
   */
  @Override
  public void injectMembers(RequestFilterChooserFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(RequestFilterChooserFragment instance,
      RequestsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes only the resolver and leaves viewModelFactory as it was; there is no null check.
   */
  public static void injectErrorUiResolver(RequestFilterChooserFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
