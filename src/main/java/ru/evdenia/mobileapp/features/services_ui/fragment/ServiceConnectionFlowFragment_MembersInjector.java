/*
 * Fills the single viewModelFactory field of a ServiceConnectionFlowFragment. injectMembers takes
 * one value from the provider given to create or the constructor and hands it to the static
 * injectViewModelFactory, which can also be called directly with a factory that is already built.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory;

public final class ServiceConnectionFlowFragment_MembersInjector implements MembersInjector<ServiceConnectionFlowFragment> {
  private final Provider<ServicesViewModelFactory> viewModelFactoryProvider;

  public ServiceConnectionFlowFragment_MembersInjector(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceConnectionFlowFragment> create(
      Provider<ServicesViewModelFactory> viewModelFactoryProvider) {
    return new ServiceConnectionFlowFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is asked on each call, so a second injection may assign a different factory if
   * the provider does not reuse one.
   */
  @Override
  public void injectMembers(ServiceConnectionFlowFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServiceConnectionFlowFragment instance,
      ServicesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
