/*
 * Sets the view model factory and error resolver fields of a ManagerTransactionsDetailsFragment
 * through Dagger's MembersInjector interface. create and the constructor store one Provider for
 * each field, factory first and then resolver. injectMembers pulls a value from each provider when
 * it runs and passes it to a static setter that assigns the field directly. Because the setters
 * write the fields by name, those fields cannot be private, and the class sits in the fragment's
 * own package.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsDetailsFragment_MembersInjector implements MembersInjector<ManagerTransactionsDetailsFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsDetailsFragment_MembersInjector(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsDetailsFragment> create(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsDetailsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsDetailsFragment instance) {
    // The factory is fetched and assigned before the resolver; if the factory's provider throws,
    // the resolver field stays as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsDetailsFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsDetailsFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
