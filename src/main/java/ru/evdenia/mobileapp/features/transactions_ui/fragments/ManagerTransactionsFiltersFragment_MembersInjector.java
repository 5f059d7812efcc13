/*
 * Gives a ManagerTransactionsFiltersFragment its view model factory, the only field this injector
 * sets, reading it from a single Dagger provider each time injectMembers runs; the static setter
 * does the same with a value the caller already holds.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFiltersFragment_MembersInjector implements MembersInjector<ManagerTransactionsFiltersFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public ManagerTransactionsFiltersFragment_MembersInjector(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerTransactionsFiltersFragment> create(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new ManagerTransactionsFiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFiltersFragment instance) {
    // One provider read per call; any sharing of the factory between fragments depends on the
    // provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFiltersFragment instance,
      TransactionsViewModelFactory viewModelFactory) {
    // Direct field assignment with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
