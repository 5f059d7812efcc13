/*
 * Supplies a DepartmentListFragment with its employees view-model factory and error UI resolver.
 * injectMembers reads each of the two stored providers once per call, factory first. It assigns
 * the results through static setters that write straight into the fragment's fields.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

public final class DepartmentListFragment_MembersInjector implements MembersInjector<DepartmentListFragment> {
  private final Provider<EmployeesViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public DepartmentListFragment_MembersInjector(
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<DepartmentListFragment> create(
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new DepartmentListFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(DepartmentListFragment instance) {
    // No caching happens here: if the providers create new objects on each get, every injected
    // fragment receives its own factory and resolver.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  /**
   * Public and static so a component can set the field without building this injector. The value
   * is stored unchecked.
   */
  public static void injectViewModelFactory(DepartmentListFragment instance,
      EmployeesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(DepartmentListFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
