/*
 * Sets the view-model factory field of an AuthEnterPhoneFragment. injectMembers pulls one factory
 * from the stored provider and hands it to the static setter, which writes it straight into the
 * fragment's field.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterPhoneFragment_MembersInjector implements MembersInjector<AuthEnterPhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterPhoneFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterPhoneFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterPhoneFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterPhoneFragment instance) {
    // Calls get() on each injection, so the fragment receives whatever the provider returns at
    // that moment; nothing is cached in this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a factory can set the field without going
   * through a provider.
   */
  public static void injectViewModelFactory(AuthEnterPhoneFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
