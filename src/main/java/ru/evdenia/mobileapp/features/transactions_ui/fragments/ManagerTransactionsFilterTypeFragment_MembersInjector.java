/*
 * Supplies a ManagerTransactionsFilterTypeFragment with its view model factory and error resolver.
 * Two Dagger providers are stored at construction, and injectMembers reads each once and hands the
 * results to the static setters, which can also be called on their own when the values are already
 * built.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterTypeFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterTypeFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFilterTypeFragment_MembersInjector(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterTypeFragment> create(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFilterTypeFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterTypeFragment instance) {
    // Provider get runs on every injection, so injecting the same fragment twice may replace its
    // fields with new objects if the provider is unscoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterTypeFragment instance,
      TransactionsViewModelFactory viewModelFactory) {
    // The fragment field is written directly and must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterTypeFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
