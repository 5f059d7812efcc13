/*
 * Fills the view-model factory field of a PaymentsCheckPinFragment through Dagger's
 * MembersInjector contract. The provider given to create is read once per injectMembers call, and
 * that value goes to the static setter.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentsCheckPinFragment_MembersInjector implements MembersInjector<PaymentsCheckPinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsCheckPinFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsCheckPinFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsCheckPinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsCheckPinFragment instance) {
    // Each call takes a fresh get() from the provider and keeps no copy of it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsCheckPinFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check; a null factory would simply be stored.
    instance.viewModelFactory = viewModelFactory;
  }
}
