/*
 * Fills the two injectable fields of an EmployeeTransactionsFragment, its error resolver and its
 * view model factory, under Dagger's MembersInjector contract. The instance built by create holds
 * one Provider per field. injectMembers asks each provider for a value at the time of the call and
 * hands it to a static setter that writes the field directly. Because the setters assign the
 * fields by name, those fields must be visible from this package.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class EmployeeTransactionsFragment_MembersInjector implements MembersInjector<EmployeeTransactionsFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public EmployeeTransactionsFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmployeeTransactionsFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new EmployeeTransactionsFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmployeeTransactionsFragment instance) {
    // Resolver first, then factory: the providers are read in this order at each injection, and a
    // provider that throws leaves the later field unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(EmployeeTransactionsFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(EmployeeTransactionsFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
