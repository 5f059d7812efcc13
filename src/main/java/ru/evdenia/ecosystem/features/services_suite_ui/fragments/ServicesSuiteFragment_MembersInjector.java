/*
 * Wires a ServiceSuiteViewModelFactory into a ServicesSuiteFragment. The provider passed to create
 * is kept for the injector's lifetime and queried once per injectMembers call. The result goes to
 * the static injectViewModelFactory, which callers may also use on its own to set the field
 * without a provider.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;

public final class ServicesSuiteFragment_MembersInjector implements MembersInjector<ServicesSuiteFragment> {
  private final Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider;

  public ServicesSuiteFragment_MembersInjector(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServicesSuiteFragment> create(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    return new ServicesSuiteFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServicesSuiteFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServicesSuiteFragment instance,
      ServiceSuiteViewModelFactory viewModelFactory) {
    // A plain field write, so a later call replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
