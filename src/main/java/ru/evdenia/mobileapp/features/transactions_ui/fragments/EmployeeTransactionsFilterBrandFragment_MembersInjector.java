/*
 * Fills two fields of an EmployeeTransactionsFilterBrandFragment, its ErrorUiResolver and its
 * TransactionsViewModelFactory, through Dagger's MembersInjector contract. create keeps a provider
 * for each field. injectMembers reads the resolver first, then the factory, and passes each to its
 * static setter, the reverse of the order used for the filter and card fragments.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class EmployeeTransactionsFilterBrandFragment_MembersInjector implements MembersInjector<EmployeeTransactionsFilterBrandFragment> {
  /**
   * Source of the resolver written into the fragment's errorUiResolver field.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public EmployeeTransactionsFilterBrandFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmployeeTransactionsFilterBrandFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new EmployeeTransactionsFilterBrandFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmployeeTransactionsFilterBrandFragment instance) {
    // If the factory provider throws after this line, the resolver is already stored and
    // viewModelFactory is left unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(EmployeeTransactionsFilterBrandFragment instance, ErrorUiResolver errorUiResolver) {
    // Plain assignment: a null from the provider would be stored as given.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(EmployeeTransactionsFilterBrandFragment instance, TransactionsViewModelFactory viewModelFactory) {
    // Sets only this field, so the fragment can have its factory swapped without touching its
    // resolver.
    instance.viewModelFactory = viewModelFactory;
  }
}
