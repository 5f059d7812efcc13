/*
 * Fills a RequestDetailsFragment's viewModelFactory and errorUiResolver fields through Dagger's
 * MembersInjector contract. The instance asks its two providers for values only when injectMembers
 * runs, not when the injector is built. Each static helper writes a single field, so a component
 * can supply values it already holds.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

public final class RequestDetailsFragment_MembersInjector implements MembersInjector<RequestDetailsFragment> {
  private final Provider<RequestsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public RequestDetailsFragment_MembersInjector(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  /**
   * Returns the injector typed as MembersInjector and makes no checks, so a null provider only
   * fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<RequestDetailsFragment> create(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new RequestDetailsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(RequestDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(RequestDetailsFragment instance,
      RequestsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(RequestDetailsFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
