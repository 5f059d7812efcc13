/*
 * Supplies a ManagerInvoicesListFragment with a ManagerBillsViewModelFactory and an error
 * resolver. The constructor, or create, takes the providers with the factory first. injectMembers
 * asks each provider once per call and writes the values into the fragment's fields through static
 * setters.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerInvoicesListFragment_MembersInjector implements MembersInjector<ManagerInvoicesListFragment> {
  /**
   * A concrete factory type, so only a ManagerBillsViewModelFactory provider fits here.
   */
  private final Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerInvoicesListFragment_MembersInjector(Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerInvoicesListFragment> create(Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerInvoicesListFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerInvoicesListFragment instance) {
    // The factory is fetched and set before the resolver; if the factory provider throws,
    // errorUiResolver stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerInvoicesListFragment instance, ManagerBillsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Usable alone with a resolver already obtained; it does no null check and overwrites any
   * earlier value.
   */
  public static void injectErrorUiResolver(ManagerInvoicesListFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
