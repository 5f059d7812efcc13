/*
 * Writes a view-model factory into an AuthSetPinFragment. The stored provider is read on each
 * injectMembers call, and its value is assigned by the static setter.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthSetPinFragment_MembersInjector implements MembersInjector<AuthSetPinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthSetPinFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthSetPinFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthSetPinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthSetPinFragment instance) {
    // A second call fetches again and overwrites the field with the new result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthSetPinFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
