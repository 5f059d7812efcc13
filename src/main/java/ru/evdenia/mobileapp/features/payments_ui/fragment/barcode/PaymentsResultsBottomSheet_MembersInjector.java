/*
 * Fills the view-model factory field of a PaymentsResultsBottomSheet through Dagger's
 * MembersInjector contract. create keeps the provider, and each injectMembers call reads it once
 * and writes the result through the static setter.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentsResultsBottomSheet_MembersInjector implements MembersInjector<PaymentsResultsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsResultsBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsResultsBottomSheet> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsResultsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsResultsBottomSheet instance) {
    // The provider is read on every call, so repeated injection may store a different factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsResultsBottomSheet instance, ViewModelProvider.Factory viewModelFactory) {
    // Stores the argument as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
