/*
 * Fills the view model factory field of an AboutCardInfoFragment from a provider. injectMembers
 * reads the provider once per call, and the fragment's field must be visible from this package for
 * the assignment to compile.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory;

public final class AboutCardInfoFragment_MembersInjector implements MembersInjector<AboutCardInfoFragment> {
  private final Provider<EmployeeViewModelFactory> viewModelFactoryProvider;

  public AboutCardInfoFragment_MembersInjector(Provider<EmployeeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutCardInfoFragment> create(Provider<EmployeeViewModelFactory> viewModelFactoryProvider) {
    return new AboutCardInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AboutCardInfoFragment instance) {
    // A new provider read on each injection, so two fragments share a factory only if the provider
    // caches it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AboutCardInfoFragment instance, EmployeeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
