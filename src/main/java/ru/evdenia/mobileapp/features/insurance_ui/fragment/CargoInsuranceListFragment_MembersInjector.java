/*
 * Fills the two injected fields of a CargoInsuranceListFragment. injectMembers pulls one value
 * from each Provider and assigns it to the fragment's viewModelFactory and errorUiResolver fields,
 * in that order. The static inject methods set a single field from a value already in hand, and
 * create constructs the injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class CargoInsuranceListFragment_MembersInjector implements MembersInjector<CargoInsuranceListFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * The providers are held unresolved, so the dependencies are resolved only when injectMembers
   * runs.
   */
  public CargoInsuranceListFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CargoInsuranceListFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CargoInsuranceListFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CargoInsuranceListFragment instance) {
    // Nothing here checks whether the fields were already set, so a second call overwrites both.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CargoInsuranceListFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // Assigns straight to the field, which therefore has to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CargoInsuranceListFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
