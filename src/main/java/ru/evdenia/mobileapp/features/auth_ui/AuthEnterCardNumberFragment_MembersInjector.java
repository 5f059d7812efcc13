/*
 * Fills AuthEnterCardNumberFragment's viewModelFactory: injectMembers resolves a
 * ViewModelProvider.Factory from its provider and stores it through the static
 * injectViewModelFactory. That static method also accepts a factory supplied directly by the
 * caller.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterCardNumberFragment_MembersInjector implements MembersInjector<AuthEnterCardNumberFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterCardNumberFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterCardNumberFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterCardNumberFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterCardNumberFragment instance) {
    // The provider is called on every injection; nothing is kept between fragment instances here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthEnterCardNumberFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so it must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
