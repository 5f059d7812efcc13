/*
 * Fills the two injectable fields of CardBindingEmployeeListFragment, its employees view-model
 * factory and its error UI resolver, from providers handed in at construction. injectMembers pulls
 * one value from each provider and hands it to the matching static setter. The static setters can
 * also be called on their own with ready values.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

public final class CardBindingEmployeeListFragment_MembersInjector implements MembersInjector<CardBindingEmployeeListFragment> {
  private final Provider<EmployeesViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardBindingEmployeeListFragment_MembersInjector(
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardBindingEmployeeListFragment> create(
      Provider<EmployeesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardBindingEmployeeListFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardBindingEmployeeListFragment instance) {
    // Each call asks the providers again, so whether fragments share one factory or one resolver
    // depends on how those providers were built. Nothing here checks for null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardBindingEmployeeListFragment instance,
      EmployeesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardBindingEmployeeListFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
