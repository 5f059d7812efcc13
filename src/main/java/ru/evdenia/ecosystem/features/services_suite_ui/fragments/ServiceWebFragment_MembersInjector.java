/*
 * Injects a ServiceSuiteViewModelFactory into a ServiceWebFragment. create and the constructor
 * only store the provider, and no factory is obtained until injectMembers runs. That call fetches
 * one from the provider and assigns it through injectViewModelFactory.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;

public final class ServiceWebFragment_MembersInjector implements MembersInjector<ServiceWebFragment> {
  private final Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider;

  public ServiceWebFragment_MembersInjector(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceWebFragment> create(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    return new ServiceWebFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceWebFragment instance) {
    // Fetching here rather than in the constructor puts off obtaining a factory until a fragment
    // is actually injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServiceWebFragment instance,
      ServiceSuiteViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
