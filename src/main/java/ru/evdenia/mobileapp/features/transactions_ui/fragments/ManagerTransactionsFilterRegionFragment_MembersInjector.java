/*
 * Fills the two injectable fields of a ManagerTransactionsFilterRegionFragment, its view model
 * factory and its error resolver, from a pair of Dagger providers captured at construction. A
 * caller either builds an injector through create and calls injectMembers, which pulls one value
 * from each provider, or calls the static inject methods with values it already holds.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterRegionFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterRegionFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFilterRegionFragment_MembersInjector(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterRegionFragment> create(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFilterRegionFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterRegionFragment instance) {
    // Each injectMembers call asks the provider again; whether two fragments end up with the same
    // factory is decided by the provider's scope, not here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterRegionFragment instance,
      TransactionsViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the fragment's field must be visible from this package; no
    // null check is made on the value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterRegionFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
