/*
 * Fills the two injected fields of a CargoInsurancePoliceDetailsBottomSheet. injectMembers
 * resolves the view model factory provider and the error UI resolver provider once each and stores
 * the results in the sheet's viewModelFactory and errorUiResolver fields. The static inject
 * methods set one field from a given value, and create builds the injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class CargoInsurancePoliceDetailsBottomSheet_MembersInjector implements MembersInjector<CargoInsurancePoliceDetailsBottomSheet> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Only the providers are kept; no dependency is resolved at construction.
   */
  public CargoInsurancePoliceDetailsBottomSheet_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CargoInsurancePoliceDetailsBottomSheet> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CargoInsurancePoliceDetailsBottomSheet_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CargoInsurancePoliceDetailsBottomSheet instance) {
    // The factory is set before the resolver; each get may yield a shared or a new object,
    // depending on the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CargoInsurancePoliceDetailsBottomSheet instance, InsuranceViewModelFactory viewModelFactory) {
    // Writes the field directly, so renaming or making the sheet's field private breaks this
    // assignment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CargoInsurancePoliceDetailsBottomSheet instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
