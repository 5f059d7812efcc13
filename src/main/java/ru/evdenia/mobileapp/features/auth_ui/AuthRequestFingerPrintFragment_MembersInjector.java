/*
 * Supplies an AuthRequestFingerPrintFragment with its view-model factory. The provider given to
 * the constructor is asked once per injectMembers call, and the result is written into the
 * fragment's field by the static setter.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthRequestFingerPrintFragment_MembersInjector implements MembersInjector<AuthRequestFingerPrintFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthRequestFingerPrintFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static shortcut equal to calling the constructor; it adds no check on the provider, so a null
   * one fails only later, at get().
   */
  public static MembersInjector<AuthRequestFingerPrintFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthRequestFingerPrintFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthRequestFingerPrintFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthRequestFingerPrintFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
