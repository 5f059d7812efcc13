/*
 * Sets the viewModelFactory field of an AccountChoiceFragment from a provider of
 * ViewModelProvider.Factory. injectMembers pulls one value per call and hands it to the static
 * setter, which the component also calls directly.
 */
package ru.evdenia.mobileapp.features.accounts_ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountChoiceFragment_MembersInjector implements MembersInjector<AccountChoiceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountChoiceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountChoiceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountChoiceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountChoiceFragment instance) {
    // Calls get() on every injection, so whether fragments share one factory depends on the
    // provider supplied.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountChoiceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
