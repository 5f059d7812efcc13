/*
 * Injects a ManagerBillsViewModelFactory and an error resolver into the payment fragment this
 * class serves. Both providers are fixed at construction. Each injectMembers call fetches the
 * factory, then the resolver, and stores each through a static setter that assigns the field
 * directly.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

/**
 * The providers are kept rather than their values, so each injection asks them anew.
 */
public final class TinkoffPaymentFragment_MembersInjector implements MembersInjector<TinkoffPaymentFragment> {
  private final Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public TinkoffPaymentFragment_MembersInjector(Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<TinkoffPaymentFragment> create(Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new TinkoffPaymentFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(TinkoffPaymentFragment instance) {
    // Factory before resolver: an exception from the factory provider means the resolver is never
    // requested or set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  /**
   * Takes the concrete bills factory type, matching the fragment's field.
   */
  public static void injectViewModelFactory(TinkoffPaymentFragment instance, ManagerBillsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(TinkoffPaymentFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
