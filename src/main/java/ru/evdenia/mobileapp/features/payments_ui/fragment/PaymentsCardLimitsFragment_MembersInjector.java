/*
 * Fills the view-model factory field of a PaymentsCardLimitsFragment through Dagger's
 * MembersInjector contract. create wraps the factory provider, and injectMembers takes one factory
 * from it and passes it to the static setter.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

public final class PaymentsCardLimitsFragment_MembersInjector implements MembersInjector<PaymentsCardLimitsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsCardLimitsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsCardLimitsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsCardLimitsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsCardLimitsFragment instance) {
    // The provider is asked again on every injection, and nothing is cached in this injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentsCardLimitsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly with no null check, so the fragment's field must stay visible to
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
