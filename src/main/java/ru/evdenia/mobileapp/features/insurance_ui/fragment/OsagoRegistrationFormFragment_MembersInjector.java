/*
 * Fills the two injected fields of an OsagoRegistrationFormFragment. injectMembers resolves each
 * Provider once per call and stores the results in the fragment's viewModelFactory and
 * errorUiResolver fields, in that order. The static inject methods set one field from a value
 * already available, and create produces the injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class OsagoRegistrationFormFragment_MembersInjector implements MembersInjector<OsagoRegistrationFormFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Stores the providers; neither dependency is resolved until injection.
   */
  public OsagoRegistrationFormFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<OsagoRegistrationFormFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new OsagoRegistrationFormFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(OsagoRegistrationFormFragment instance) {
    // A second injectMembers call on the same fragment overwrites both fields with fresh results
    // from the providers.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(OsagoRegistrationFormFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // Assigns straight to the field, so the field's name and visibility must stay compatible with
    // this code.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(OsagoRegistrationFormFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
