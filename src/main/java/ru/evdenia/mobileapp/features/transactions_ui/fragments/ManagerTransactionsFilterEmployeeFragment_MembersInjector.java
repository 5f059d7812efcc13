/*
 * Gives a ManagerTransactionsFilterEmployeeFragment its ErrorUiResolver and
 * TransactionsViewModelFactory through Dagger's MembersInjector. create wraps the two Providers,
 * resolver then factory, in a new injector. injectMembers fetches from each provider and writes
 * the fields with the static setters, which assign the fragment's fields directly and so need
 * those fields visible within this package. No state is kept between injections besides the two
 * providers.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterEmployeeFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterEmployeeFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public ManagerTransactionsFilterEmployeeFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterEmployeeFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new ManagerTransactionsFilterEmployeeFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterEmployeeFragment instance) {
    // Resolver before factory; if the resolver's provider throws, the factory field is left
    // untouched.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterEmployeeFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterEmployeeFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
