/*
 * Fills the two injected fields of an OsagoOfferListFragment. injectMembers gets one value from
 * each Provider and writes them into the fragment's viewModelFactory and errorResolver fields, the
 * factory first. The static inject methods assign a single field from a ready value, and create
 * builds the injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class OsagoOfferListFragment_MembersInjector implements MembersInjector<OsagoOfferListFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorResolverProvider;

  /**
   * Holds the providers unresolved until injectMembers is called.
   */
  public OsagoOfferListFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorResolverProvider = errorResolverProvider;
  }

  public static MembersInjector<OsagoOfferListFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorResolverProvider) {
    return new OsagoOfferListFragment_MembersInjector(viewModelFactoryProvider, errorResolverProvider);
  }

  @Override
  public void injectMembers(OsagoOfferListFragment instance) {
    // Each injection calls get anew, so the objects received depend on how each provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorResolver(instance, errorResolverProvider.get());
  }

  public static void injectViewModelFactory(OsagoOfferListFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // Sets the field directly, which needs the fragment's field to be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorResolver(OsagoOfferListFragment instance, ErrorUiResolver errorResolver) {
    instance.errorResolver = errorResolver;
  }
}
