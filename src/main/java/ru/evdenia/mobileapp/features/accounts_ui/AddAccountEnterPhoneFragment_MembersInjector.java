/*
 * Supplies an AddAccountEnterPhoneFragment with its ViewModelProvider.Factory. The stored provider
 * is asked for a value on each injectMembers call, and the static injectViewModelFactory then
 * assigns that value to the fragment.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountEnterPhoneFragment_MembersInjector implements MembersInjector<AddAccountEnterPhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAccountEnterPhoneFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAccountEnterPhoneFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAccountEnterPhoneFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountEnterPhoneFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddAccountEnterPhoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory already set, so injecting the same fragment twice leaves it holding
    // the second value.
    instance.viewModelFactory = viewModelFactory;
  }
}
