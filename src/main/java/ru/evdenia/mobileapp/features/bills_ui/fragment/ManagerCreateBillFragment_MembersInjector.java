/*
 * Fills the error resolver and the bills view-model factory of a ManagerCreateBillFragment. The
 * factory field is typed as ManagerBillsViewModelFactory, so its provider must yield that concrete
 * class. injectMembers reads both providers once per call and assigns the results through static
 * setters that write the fields directly.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCreateBillFragment_MembersInjector implements MembersInjector<ManagerCreateBillFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Typed to the concrete ManagerBillsViewModelFactory rather than a generic
   * ViewModelProvider.Factory.
   */
  private final Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider;

  public ManagerCreateBillFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerCreateBillFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ManagerBillsViewModelFactory> viewModelFactoryProvider) {
    return new ManagerCreateBillFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerCreateBillFragment instance) {
    // The resolver is resolved and set before the factory; a failure in the resolver provider
    // leaves the factory field unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ManagerCreateBillFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  /**
   * Stores the given factory as is, null included, replacing any earlier value.
   */
  public static void injectViewModelFactory(ManagerCreateBillFragment instance, ManagerBillsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
