/*
 * Fills AuthChangePinFragment's viewModelFactory field: injectMembers takes a factory from its
 * provider and assigns it through the static injectViewModelFactory. That method can also be
 * called with a factory the caller already has.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthChangePinFragment_MembersInjector implements MembersInjector<AuthChangePinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthChangePinFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthChangePinFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthChangePinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthChangePinFragment instance) {
    // A new provider call happens on each injection, and no value is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthChangePinFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field write; the field has to stay reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
