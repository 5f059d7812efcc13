/*
 * Fills the viewModelFactory field of a ServiceDetailsFragment from a Provider held by the
 * injector. Callers build the injector with create or the constructor, then call injectMembers
 * once the fragment exists. The static injectViewModelFactory makes the same assignment with a
 * factory the caller already holds.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;

public final class ServiceDetailsFragment_MembersInjector implements MembersInjector<ServiceDetailsFragment> {
  private final Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider;

  public ServiceDetailsFragment_MembersInjector(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceDetailsFragment> create(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    return new ServiceDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsFragment instance) {
    // Asks the provider on every call, so each injection gets whatever the provider returns at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServiceDetailsFragment instance,
      ServiceSuiteViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
