/*
 * Wires a CreateEmployeeFragment with an error UI resolver and an employees view-model factory.
 * Providers are fixed at construction, and injectMembers fetches one value from each and passes it
 * to a static setter. Those setters are public, so a caller holding ready values can skip the
 * providers.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

public final class CreateEmployeeFragment_MembersInjector implements MembersInjector<CreateEmployeeFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<EmployeesViewModelFactory> viewModelFactoryProvider;

  public CreateEmployeeFragment_MembersInjector(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateEmployeeFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider) {
    return new CreateEmployeeFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateEmployeeFragment instance) {
    // The order is resolver, then factory. The fragment fields are plain assignments, so a later
    // injectMembers call overwrites both with whatever the providers return at that time.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(CreateEmployeeFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(CreateEmployeeFragment instance,
      EmployeesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
