/*
 * Injects a RequestListFragment by assigning a RequestsViewModelFactory and an ErrorUiResolver to
 * its fields, the same pair the other request screens receive. Values come from the providers
 * given at construction and are fetched once per injectMembers call.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

public final class RequestListFragment_MembersInjector implements MembersInjector<RequestListFragment> {
  private final Provider<RequestsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public RequestListFragment_MembersInjector(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<RequestListFragment> create(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new RequestListFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(RequestListFragment instance) {
    // Calling injectMembers twice on one fragment calls each provider again and overwrites both
    // fields with whatever the providers return the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so passing null clears the fragment's
   * factory.
   */
  public static void injectViewModelFactory(RequestListFragment instance,
      RequestsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(RequestListFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
