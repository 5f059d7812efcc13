/*
 * Fills in the viewModelFactory of an AddAccountEnterLoginFragment. A provider captured at
 * construction is queried on each injectMembers call, and the result goes through the static
 * injectViewModelFactory, which callers holding a ready factory can use without building this
 * injector.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountEnterLoginFragment_MembersInjector implements MembersInjector<AddAccountEnterLoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAccountEnterLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<AddAccountEnterLoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAccountEnterLoginFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountEnterLoginFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddAccountEnterLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
