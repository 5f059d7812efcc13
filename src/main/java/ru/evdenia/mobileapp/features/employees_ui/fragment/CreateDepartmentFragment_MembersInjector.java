/*
 * Sets the error UI resolver and the employees view-model factory on a CreateDepartmentFragment.
 * The constructor stores one provider per field. injectMembers takes a value from each, resolver
 * first, and writes it through the static setter for that field, which other code may also call
 * directly.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

public final class CreateDepartmentFragment_MembersInjector implements MembersInjector<CreateDepartmentFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<EmployeesViewModelFactory> viewModelFactoryProvider;

  public CreateDepartmentFragment_MembersInjector(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateDepartmentFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider) {
    return new CreateDepartmentFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateDepartmentFragment instance) {
    // Values come from the providers on every call and are written as given, null included. The
    // fields must be reachable from this package, since they are assigned directly.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(CreateDepartmentFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(CreateDepartmentFragment instance,
      EmployeesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
