/*
 * Fills two fields of an EmployeeTransactionFilterFragment, its TransactionsViewModelFactory and
 * its ErrorUiResolver, through Dagger's MembersInjector contract. create keeps a provider for each
 * field. injectMembers reads the factory provider first, then the resolver provider, and hands
 * each value to its own static setter.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class EmployeeTransactionFilterFragment_MembersInjector implements MembersInjector<EmployeeTransactionFilterFragment> {
  /**
   * Supplies the TransactionsViewModelFactory type, not a general ViewModelProvider.Factory.
   */
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public EmployeeTransactionFilterFragment_MembersInjector(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<EmployeeTransactionFilterFragment> create(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new EmployeeTransactionFilterFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(EmployeeTransactionFilterFragment instance) {
    // The factory is set before the resolver is requested. If the resolver provider throws, the
    // factory stays set and errorUiResolver does not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(EmployeeTransactionFilterFragment instance, TransactionsViewModelFactory viewModelFactory) {
    // Direct field write with no null check, so the fragment's field must be reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(EmployeeTransactionFilterFragment instance, ErrorUiResolver errorUiResolver) {
    // Can also be called alone to set only the resolver, as the other setter can for the factory.
    instance.errorUiResolver = errorUiResolver;
  }
}
