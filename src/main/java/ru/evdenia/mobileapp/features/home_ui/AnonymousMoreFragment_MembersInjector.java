/*
 * Sets the two injected fields of an AnonymousMoreFragment: an ErrorUiResolver and an
 * EmployeeViewModelFactory. injectMembers takes one value from each stored Provider, the resolver
 * first and then the factory, and passes them to the static setters, which assign the fields
 * directly. A component that already holds the values can call those static setters on their own,
 * without a Provider.
 */
package ru.evdenia.mobileapp.features.home_ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory;

public final class AnonymousMoreFragment_MembersInjector implements MembersInjector<AnonymousMoreFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<EmployeeViewModelFactory> viewModelFactoryProvider;

  public AnonymousMoreFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeeViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AnonymousMoreFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<EmployeeViewModelFactory> viewModelFactoryProvider) {
    return new AnonymousMoreFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AnonymousMoreFragment instance) {
    // Each call asks both providers again. Whether the fragment gets a shared or a fresh object
    // depends on the providers passed to the constructor.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(AnonymousMoreFragment instance,
      ErrorUiResolver errorUiResolver) {
    // This writes the field directly, so the field must be visible from this package. A null
    // argument is stored as it is.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(AnonymousMoreFragment instance,
      EmployeeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
