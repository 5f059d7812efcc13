/*
 * Gives an AddAccountEnterSmsFragment its ViewModelProvider.Factory: the provider passed to the
 * constructor or create is read in injectMembers, and the static injectViewModelFactory performs
 * the field assignment.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountEnterSmsFragment_MembersInjector implements MembersInjector<AddAccountEnterSmsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAccountEnterSmsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAccountEnterSmsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAccountEnterSmsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountEnterSmsFragment instance) {
    // One get() per injected fragment, so whether fragments share a factory is decided by the
    // provider passed in.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddAccountEnterSmsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
