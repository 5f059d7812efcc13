/*
 * Performs member injection for RequestsFiltersFragment by storing a RequestsViewModelFactory and
 * an ErrorUiResolver, each obtained from its own Provider, in the fragment's fields. injectMembers
 * drives both static setters in a fixed order, factory first. The setters can also be called on
 * their own.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

public final class RequestsFiltersFragment_MembersInjector implements MembersInjector<RequestsFiltersFragment> {
  private final Provider<RequestsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Keeps the providers as given without calling them, so building the injector triggers no
   * dependency creation.
   */
  public RequestsFiltersFragment_MembersInjector(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<RequestsFiltersFragment> create(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new RequestsFiltersFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(RequestsFiltersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(RequestsFiltersFragment instance,
      RequestsViewModelFactory viewModelFactory) {
    // Overwrites any earlier value; nothing guards against the setter being called twice.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(RequestsFiltersFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
