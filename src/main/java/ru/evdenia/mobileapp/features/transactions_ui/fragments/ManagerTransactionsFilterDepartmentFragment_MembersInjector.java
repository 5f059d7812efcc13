/*
 * Wires the view model factory and error resolver of a ManagerTransactionsFilterDepartmentFragment
 * into its fields, as Dagger's MembersInjector. Each Provider given to create is held in a final
 * field. injectMembers calls get on the factory provider, then on the resolver provider, and
 * stores each result through its static setter. The setters take the target instance as a
 * parameter, so one setter can fill one field without touching the other.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class ManagerTransactionsFilterDepartmentFragment_MembersInjector implements MembersInjector<ManagerTransactionsFilterDepartmentFragment> {
  /**
   * Held for the injector's lifetime; get is called anew at every injectMembers call.
   */
  private final Provider<TransactionsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerTransactionsFilterDepartmentFragment_MembersInjector(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerTransactionsFilterDepartmentFragment> create(Provider<TransactionsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerTransactionsFilterDepartmentFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerTransactionsFilterDepartmentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  /**
   * A plain field write: whatever value is passed, null included, is assigned with no check here.
   */
  public static void injectViewModelFactory(ManagerTransactionsFilterDepartmentFragment instance, TransactionsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerTransactionsFilterDepartmentFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
