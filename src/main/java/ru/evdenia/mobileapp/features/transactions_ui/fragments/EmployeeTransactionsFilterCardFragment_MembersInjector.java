/*
 * Fills two fields of an EmployeeTransactionsFilterCardFragment, its TransactionsViewModelFactory
 * and its ErrorUiResolver, through Dagger's MembersInjector contract. create keeps a provider for
 * each field. injectMembers reads the factory first and the resolver second, and stores each value
 * through its own static setter.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class EmployeeTransactionsFilterCardFragment_MembersInjector implements MembersInjector<EmployeeTransactionsFilterCardFragment> {
  /**
   * Provider of the factory type made by the transactions UI module.
   */
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public EmployeeTransactionsFilterCardFragment_MembersInjector(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<EmployeeTransactionsFilterCardFragment> create(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new EmployeeTransactionsFilterCardFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(EmployeeTransactionsFilterCardFragment instance) {
    // The factory is written before the resolver is requested. A throwing resolver provider leaves
    // the factory set and the resolver unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(EmployeeTransactionsFilterCardFragment instance, TransactionsViewModelFactory viewModelFactory) {
    // Direct field write with no null check, so the field must not be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(EmployeeTransactionsFilterCardFragment instance, ErrorUiResolver errorUiResolver) {
    // Usable alone, for example to give the fragment a different resolver without rebuilding its
    // factory.
    instance.errorUiResolver = errorUiResolver;
  }
}
