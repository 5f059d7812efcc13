/*
 * Injects a ManagerTransactionsFragment with the shared transactions view model factory and an
 * error resolver. The two providers are fixed at construction; injectMembers resolves both and
 * passes them to the static setters, which a component may also call directly with values it has
 * already built.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFragment_MembersInjector implements MembersInjector<ManagerTransactionsFragment> {
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFragment_MembersInjector(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFragment> create(
      Provider<TransactionsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFragment instance) {
    // Both providers are asked on every injection, so each call may yield new objects unless the
    // providers cache them.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerTransactionsFragment instance,
      TransactionsViewModelFactory viewModelFactory) {
    // Writes the fragment's field straight through; the field must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFragment instance,
      ErrorUiResolver errorUiResolver) {
    // The resolver is stored as given, including null.
    instance.errorUiResolver = errorUiResolver;
  }
}
