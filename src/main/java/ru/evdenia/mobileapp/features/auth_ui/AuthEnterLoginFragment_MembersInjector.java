/*
 * Fills AuthEnterLoginFragment's viewModelFactory: injectMembers takes a factory from its provider
 * and writes it through the static injectViewModelFactory. That method also works with a factory
 * the caller passes in.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterLoginFragment_MembersInjector implements MembersInjector<AuthEnterLoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterLoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterLoginFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterLoginFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterLoginFragment instance) {
    // The provider is queried on each injection, with no caching here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthEnterLoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
