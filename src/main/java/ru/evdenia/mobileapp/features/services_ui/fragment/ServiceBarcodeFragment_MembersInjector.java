/*
 * Sets the two injected fields of a ServiceBarcodeFragment, its barcode view model factory and its
 * error resolver, from providers the injector holds. An injector made through create or the
 * constructor takes one value from each provider per injectMembers call and passes it to the
 * static setters. Other code can also call those setters directly with objects it already has.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServiceBarcodeViewModelFactory;

public final class ServiceBarcodeFragment_MembersInjector implements MembersInjector<ServiceBarcodeFragment> {
  private final Provider<ServiceBarcodeViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ServiceBarcodeFragment_MembersInjector(
      Provider<ServiceBarcodeViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ServiceBarcodeFragment> create(
      Provider<ServiceBarcodeViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ServiceBarcodeFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  /**
   * Both providers are queried anew on every call, so injecting twice can assign different objects
   * if the providers make new ones. The view model factory is set first.
   */
  @Override
  public void injectMembers(ServiceBarcodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ServiceBarcodeFragment instance,
      ServiceBarcodeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ServiceBarcodeFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
