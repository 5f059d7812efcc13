/*
 * Injects a ViewModelProvider.Factory into an AddAccountEnterManagerPasswordFragment:
 * injectMembers fetches the factory from the stored provider and delegates to the static
 * injectViewModelFactory, the single place that assigns the fragment's field.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountEnterManagerPasswordFragment_MembersInjector implements MembersInjector<AddAccountEnterManagerPasswordFragment> {
  /**
   * Not read until injectMembers runs, so a provider that fails only surfaces its error at
   * injection time rather than when this injector is built.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAccountEnterManagerPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAccountEnterManagerPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAccountEnterManagerPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountEnterManagerPasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddAccountEnterManagerPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
