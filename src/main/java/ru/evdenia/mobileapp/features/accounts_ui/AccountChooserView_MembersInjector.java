/*
 * Writes a ViewModelProvider.Factory into an AccountChooserView: the constructor stores a
 * provider, and injectMembers asks it for a value and passes it to the static
 * injectViewModelFactory, which does the assignment.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountChooserView_MembersInjector implements MembersInjector<AccountChooserView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountChooserView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountChooserView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountChooserView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountChooserView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountChooserView instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check; the field has to be visible within this package for
    // the assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
