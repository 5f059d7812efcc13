/*
 * Gives a PaymentsSelectServiceFragment its viewModelFactory. The injector from create pulls it
 * from a stored Provider in injectMembers, and the static injectViewModelFactory writes a given
 * factory into the field.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsSelectServiceFragment_MembersInjector implements MembersInjector<PaymentsSelectServiceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsSelectServiceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsSelectServiceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsSelectServiceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsSelectServiceFragment instance) {
    // Each injectMembers call does a fresh get(), so reuse of one factory across fragments depends
    // only on the Provider supplied to create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsSelectServiceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
