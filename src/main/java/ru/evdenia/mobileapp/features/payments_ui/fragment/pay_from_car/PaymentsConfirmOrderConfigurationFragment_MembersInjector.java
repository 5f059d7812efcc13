/*
 * Gives a PaymentsConfirmOrderConfigurationFragment its viewModelFactory. create wraps a Provider
 * in an injector whose injectMembers pulls one value and hands it to the static
 * injectViewModelFactory, which does the actual field write.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsConfirmOrderConfigurationFragment_MembersInjector implements MembersInjector<PaymentsConfirmOrderConfigurationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsConfirmOrderConfigurationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsConfirmOrderConfigurationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsConfirmOrderConfigurationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsConfirmOrderConfigurationFragment instance) {
    // One get() per call, so injecting the same fragment twice asks the Provider twice and the
    // field ends up holding the second result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsConfirmOrderConfigurationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is written with no null check, so a null argument is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
