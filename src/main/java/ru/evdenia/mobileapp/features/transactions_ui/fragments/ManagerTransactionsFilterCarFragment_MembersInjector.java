/*
 * Supplies a ManagerTransactionsFilterCarFragment with its TransactionsViewModelFactory and
 * ErrorUiResolver, implementing Dagger's MembersInjector. The two Providers are fixed at
 * construction. injectMembers reads one value from each and assigns it with the static setters,
 * which do nothing but a field write and can be called on their own to set a single field.
 * Injection works on an object that already exists, so the fragment's two fields are filled only
 * once injectMembers has been called on it.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterCarFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterCarFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFilterCarFragment_MembersInjector(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterCarFragment> create(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFilterCarFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterCarFragment instance) {
    // Factory first, then resolver; a provider that throws stops injection before the next field
    // is written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFilterCarFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterCarFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
