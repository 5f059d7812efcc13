/*
 * Fills two fields of an EmployeeCardDetailsFragment: the view model factory and the error UI
 * resolver. injectMembers reads each provider once per call and writes the value straight into the
 * fragment's field. Both fields must be non-private and visible from this package. The static
 * inject methods let callers set one field alone.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory;

public final class EmployeeCardDetailsFragment_MembersInjector implements MembersInjector<EmployeeCardDetailsFragment> {
  private final Provider<EmployeeViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public EmployeeCardDetailsFragment_MembersInjector(Provider<EmployeeViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<EmployeeCardDetailsFragment> create(Provider<EmployeeViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new EmployeeCardDetailsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(EmployeeCardDetailsFragment instance) {
    // The factory is set before the resolver; each provider is read anew on every injection, so
    // values are shared only if the providers cache them.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(EmployeeCardDetailsFragment instance, EmployeeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(EmployeeCardDetailsFragment instance, ErrorUiResolver errorUiResolver) {
    // Assigns directly without a null check.
    instance.errorUiResolver = errorUiResolver;
  }
}
