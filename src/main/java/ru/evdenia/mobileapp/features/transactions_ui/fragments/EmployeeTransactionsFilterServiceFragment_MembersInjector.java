/*
 * Fills two fields of an EmployeeTransactionsFilterServiceFragment, its ErrorUiResolver and its
 * TransactionsViewModelFactory, through Dagger's MembersInjector contract. create keeps one
 * provider per field. injectMembers reads the resolver first, then the factory, and passes each
 * value to its own static setter, the same order as the brand filter fragment.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class EmployeeTransactionsFilterServiceFragment_MembersInjector implements MembersInjector<EmployeeTransactionsFilterServiceFragment> {
  /**
   * Source of the resolver stored into the fragment's errorUiResolver field.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public EmployeeTransactionsFilterServiceFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmployeeTransactionsFilterServiceFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new EmployeeTransactionsFilterServiceFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmployeeTransactionsFilterServiceFragment instance) {
    // Providers are read on every call and nothing is cached here. If the factory's get() throws,
    // the resolver stays stored and the factory is unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(EmployeeTransactionsFilterServiceFragment instance, ErrorUiResolver errorUiResolver) {
    // Plain assignment with no null check.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(EmployeeTransactionsFilterServiceFragment instance, TransactionsViewModelFactory viewModelFactory) {
    // Writes the field directly, so the fragment's viewModelFactory must stay visible to this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
