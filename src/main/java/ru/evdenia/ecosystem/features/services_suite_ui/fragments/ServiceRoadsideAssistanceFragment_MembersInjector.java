/*
 * Sets the viewModelFactory field of a ServiceRoadsideAssistanceFragment. The injector keeps a
 * Provider of ServiceSuiteViewModelFactory, and injectMembers pulls one value from it. It hands
 * that value to the static injectViewModelFactory, which writes the field directly, so the field
 * has to be reachable from this package.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;

public final class ServiceRoadsideAssistanceFragment_MembersInjector implements MembersInjector<ServiceRoadsideAssistanceFragment> {
  private final Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider;

  public ServiceRoadsideAssistanceFragment_MembersInjector(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceRoadsideAssistanceFragment> create(
      Provider<ServiceSuiteViewModelFactory> viewModelFactoryProvider) {
    return new ServiceRoadsideAssistanceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceRoadsideAssistanceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServiceRoadsideAssistanceFragment instance,
      ServiceSuiteViewModelFactory viewModelFactory) {
    // Overwrites any factory already set, and nothing here checks the argument for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
