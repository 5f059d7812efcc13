/*
 * Fills the two injected fields of a CargoInsuranceFlowFragment. injectMembers resolves each
 * Provider once per call and writes the results into viewModelFactory and then errorUiResolver.
 * The static inject methods set a single field from a ready value, and create is the static way to
 * build the injector from the providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class CargoInsuranceFlowFragment_MembersInjector implements MembersInjector<CargoInsuranceFlowFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Stores only the providers; the factory and resolver are created or looked up later, inside
   * injectMembers.
   */
  public CargoInsuranceFlowFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CargoInsuranceFlowFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CargoInsuranceFlowFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CargoInsuranceFlowFragment instance) {
    // Two fragments injected by the same injector get whatever the providers return on each get,
    // shared or new, depending on their bindings.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CargoInsuranceFlowFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // A direct field assignment, so the fragment's field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CargoInsuranceFlowFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
