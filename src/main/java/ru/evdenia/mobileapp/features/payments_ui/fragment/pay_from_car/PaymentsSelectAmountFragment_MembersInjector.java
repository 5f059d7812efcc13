/*
 * Supplies the viewModelFactory field of a PaymentsSelectAmountFragment. injectMembers fetches it
 * from the Provider passed to create, while injectViewModelFactory lets a caller set the field
 * without an injector.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsSelectAmountFragment_MembersInjector implements MembersInjector<PaymentsSelectAmountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsSelectAmountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsSelectAmountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsSelectAmountFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsSelectAmountFragment instance) {
    // The value is fetched at injection time, not at construction, so the Provider must be ready
    // to answer when injectMembers runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsSelectAmountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
