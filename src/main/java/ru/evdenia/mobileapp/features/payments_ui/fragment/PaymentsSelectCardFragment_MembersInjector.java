/*
 * Fills the view-model factory field of a PaymentsSelectCardFragment through Dagger's
 * MembersInjector contract. create keeps the factory provider, and injectMembers reads it and
 * stores the result through the static setter.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentsSelectCardFragment_MembersInjector implements MembersInjector<PaymentsSelectCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsSelectCardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsSelectCardFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsSelectCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsSelectCardFragment instance) {
    // If the provider's get() throws, the fragment's field is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsSelectCardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so the fragment's field cannot be private to that class.
    instance.viewModelFactory = viewModelFactory;
  }
}
