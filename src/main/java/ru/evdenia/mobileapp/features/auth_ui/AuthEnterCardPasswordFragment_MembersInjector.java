/*
 * Fills AuthEnterCardPasswordFragment's viewModelFactory: injectMembers resolves a factory from
 * its provider and assigns it through the static injectViewModelFactory. A caller can use that
 * static method directly with a factory of its own.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterCardPasswordFragment_MembersInjector implements MembersInjector<AuthEnterCardPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterCardPasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterCardPasswordFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterCardPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterCardPasswordFragment instance) {
    // Each injection makes a new provider call, and this class stores no factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthEnterCardPasswordFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment; calling it again overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
