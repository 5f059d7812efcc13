/*
 * Gives a PaymentsConfigurationWarnings instance its viewModelFactory. The value comes from the
 * stored Provider when injectMembers runs, or from the caller when the static
 * injectViewModelFactory is used directly.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsConfigurationWarnings_MembersInjector implements MembersInjector<PaymentsConfigurationWarnings> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsConfigurationWarnings_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsConfigurationWarnings> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsConfigurationWarnings_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsConfigurationWarnings instance) {
    // Building the injector does not build a factory; the Provider is only asked here, once per
    // injectMembers call, so creating the injector early costs nothing.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsConfigurationWarnings instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
