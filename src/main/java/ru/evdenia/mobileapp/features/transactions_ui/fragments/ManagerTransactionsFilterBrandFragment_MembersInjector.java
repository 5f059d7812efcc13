/*
 * Injects the two dependencies of a ManagerTransactionsFilterBrandFragment, an ErrorUiResolver and
 * a TransactionsViewModelFactory, under Dagger's MembersInjector contract. The injector keeps one
 * Provider per dependency, passed to create as resolver then factory. Each injectMembers call
 * draws a value from both providers and writes it into the matching fragment field through a
 * static setter. Nothing is cached here, so whether two injections share the same objects depends
 * only on the providers.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterBrandFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterBrandFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  public ManagerTransactionsFilterBrandFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterBrandFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<TransactionsViewModelFactory> viewModelFactoryProvider) {
    return new ManagerTransactionsFilterBrandFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterBrandFragment instance) {
    // A second call on the same fragment reads the providers again and overwrites both fields.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterBrandFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterBrandFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
