/*
 * Fills the two injected fields of a CarListFragment. injectMembers takes one value from each
 * Provider and writes it directly into the fragment's viewModelFactory and then its errorResolver
 * field. The static inject methods set a single field without a Provider, and create builds an
 * injector from the two providers.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;

public final class CarListFragment_MembersInjector implements MembersInjector<CarListFragment> {
  private final Provider<InsuranceViewModelFactory> viewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorResolverProvider;

  /**
   * Keeps the providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public CarListFragment_MembersInjector(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorResolverProvider = errorResolverProvider;
  }

  public static MembersInjector<CarListFragment> create(Provider<InsuranceViewModelFactory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorResolverProvider) {
    return new CarListFragment_MembersInjector(viewModelFactoryProvider, errorResolverProvider);
  }

  @Override
  public void injectMembers(CarListFragment instance) {
    // Each call asks the providers again, so whether fragments share one instance depends on how
    // the providers are bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorResolver(instance, errorResolverProvider.get());
  }

  public static void injectViewModelFactory(CarListFragment instance, InsuranceViewModelFactory viewModelFactory) {
    // Writes the field directly, so the fragment's field must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorResolver(CarListFragment instance, ErrorUiResolver errorResolver) {
    instance.errorResolver = errorResolver;
  }
}
