/*
 * Fills the two injected fields of a CreateCargoInsuranceWayBillFragment. injectMembers asks each
 * Provider for a value once per call and writes the results into the fragment's viewModelFactory
 * and errorUiResolver fields. The static inject methods set a single field from a value already
 * obtained, and create makes the injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class CreateCargoInsuranceWayBillFragment_MembersInjector implements MembersInjector<CreateCargoInsuranceWayBillFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Providers are stored as given; resolution is deferred to injectMembers.
   */
  public CreateCargoInsuranceWayBillFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CreateCargoInsuranceWayBillFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CreateCargoInsuranceWayBillFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CreateCargoInsuranceWayBillFragment instance) {
    // Repeating injectMembers on the same fragment replaces both fields with whatever the
    // providers return at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CreateCargoInsuranceWayBillFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // Plain field assignment, so the field must not be private and must keep this name.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CreateCargoInsuranceWayBillFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
