/*
 * Fills the injected field of AuthAccessRequestFragment: injectMembers takes a
 * ViewModelProvider.Factory from its provider and writes it into the fragment's viewModelFactory
 * field. The static inject method lets a caller set that field with a factory it already has.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthAccessRequestFragment_MembersInjector implements MembersInjector<AuthAccessRequestFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthAccessRequestFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthAccessRequestFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthAccessRequestFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthAccessRequestFragment instance) {
    // The provider is asked on each injection, so every injected fragment instance gets whatever
    // the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthAccessRequestFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, not through a setter, so the field has to stay visible to this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
