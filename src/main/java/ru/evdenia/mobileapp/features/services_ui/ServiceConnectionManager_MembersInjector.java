/*
 * Fills the two injected fields of ServiceConnectionManager, the view model factory and the error
 * UI resolver, from providers. injectMembers resolves each provider once per call and writes the
 * value straight into the instance field. Because of that direct write, neither field can be
 * private to ServiceConnectionManager. The static inject methods set a single field from a value
 * that is already resolved.
 */
package ru.evdenia.mobileapp.features.services_ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory;

public final class ServiceConnectionManager_MembersInjector implements MembersInjector<ServiceConnectionManager> {
  private final Provider<ServicesViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ServiceConnectionManager_MembersInjector(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ServiceConnectionManager> create(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ServiceConnectionManager_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ServiceConnectionManager instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ServiceConnectionManager instance,
      ServicesViewModelFactory viewModelFactory) {
    // No null check is made here, so a null argument leaves the field null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ServiceConnectionManager instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
