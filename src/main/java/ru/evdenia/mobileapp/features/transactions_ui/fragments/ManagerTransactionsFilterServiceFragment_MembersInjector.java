/*
 * Sets the view model factory and error resolver fields of a
 * ManagerTransactionsFilterServiceFragment, taking one value from each of two Dagger providers per
 * injectMembers call. The static inject methods do the same assignments for callers that already
 * hold the objects, so both paths leave the fragment in the same state.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterServiceFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterServiceFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFilterServiceFragment_MembersInjector(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterServiceFragment> create(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFilterServiceFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterServiceFragment instance) {
    // The factory is set before the resolver, but the two assignments are independent, so their
    // order carries no dependency.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterServiceFragment instance,
      TransactionsViewModelFactory viewModelFactory) {
    // Plain field write with no check, so a null factory passed here is stored as is and only
    // fails when the fragment uses it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterServiceFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
