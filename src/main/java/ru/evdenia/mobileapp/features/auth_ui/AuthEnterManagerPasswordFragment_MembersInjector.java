/*
 * Fills AuthEnterManagerPasswordFragment's viewModelFactory: injectMembers takes a
 * ViewModelProvider.Factory from its provider and assigns it through the static
 * injectViewModelFactory. That method can also be used directly with a caller's own factory.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterManagerPasswordFragment_MembersInjector implements MembersInjector<AuthEnterManagerPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterManagerPasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterManagerPasswordFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterManagerPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterManagerPasswordFragment instance) {
    // Every injection calls the provider again; this class keeps no factory of its own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthEnterManagerPasswordFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field without a setter, so it must remain visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
