/*
 * Sets the two injected fields of a ConnectServiceFragment, its view model factory and its error
 * resolver, from providers the injector holds. An injector made through create or the constructor
 * takes one value from each provider per injectMembers call and passes it to the static setters.
 * Other code can also call those setters directly with objects it already has.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory;

public final class ConnectServiceFragment_MembersInjector implements MembersInjector<ConnectServiceFragment> {
  private final Provider<ServicesViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ConnectServiceFragment_MembersInjector(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ConnectServiceFragment> create(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ConnectServiceFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  /**
   * Each call asks both providers again, so whether the fragment gets a shared or a new object
   * depends on how those providers were built. The view model factory is assigned before the error
   * resolver.
   */
  @Override
  public void injectMembers(ConnectServiceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ConnectServiceFragment instance,
      ServicesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ConnectServiceFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
