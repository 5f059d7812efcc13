/*
 * Injects the view-model factory into an AuthFlowFragment. create wraps the provider, and
 * injectMembers routes a fresh get() result through the static setter into the fragment's field.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthFlowFragment_MembersInjector implements MembersInjector<AuthFlowFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthFlowFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthFlowFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthFlowFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthFlowFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null factory is stored as is.
   */
  public static void injectViewModelFactory(AuthFlowFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
