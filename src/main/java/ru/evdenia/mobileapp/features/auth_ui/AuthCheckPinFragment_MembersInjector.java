/*
 * Fills AuthCheckPinFragment's two view-model factory fields, one for auth and one for app update,
 * each from its own provider. injectMembers resolves both and writes them through the static
 * inject methods, auth first.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthCheckPinFragment_MembersInjector implements MembersInjector<AuthCheckPinFragment> {
  private final Provider<ViewModelProvider.Factory> authViewModelFactoryProvider;
  private final Provider<ViewModelProvider.Factory> appUpdateViewModelFactoryProvider;

  /**
   * Both providers have the same type, so only argument position tells them apart. Swapping the
   * two arguments here or in create would compile and silently give each field the other factory.
   */
  public AuthCheckPinFragment_MembersInjector(Provider<ViewModelProvider.Factory> authViewModelFactoryProvider, Provider<ViewModelProvider.Factory> appUpdateViewModelFactoryProvider) {
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
    this.appUpdateViewModelFactoryProvider = appUpdateViewModelFactoryProvider;
  }

  public static MembersInjector<AuthCheckPinFragment> create(Provider<ViewModelProvider.Factory> authViewModelFactoryProvider, Provider<ViewModelProvider.Factory> appUpdateViewModelFactoryProvider) {
    return new AuthCheckPinFragment_MembersInjector(authViewModelFactoryProvider, appUpdateViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthCheckPinFragment instance) {
    injectAuthViewModelFactory(instance, authViewModelFactoryProvider.get());
    // Runs after the auth factory is set; a failure in this provider leaves the auth field set and
    // this one unset.
    injectAppUpdateViewModelFactory(instance, appUpdateViewModelFactoryProvider.get());
  }

  public static void injectAuthViewModelFactory(AuthCheckPinFragment instance, ViewModelProvider.Factory authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }

  public static void injectAppUpdateViewModelFactory(AuthCheckPinFragment instance, ViewModelProvider.Factory appUpdateViewModelFactory) {
    instance.appUpdateViewModelFactory = appUpdateViewModelFactory;
  }
}
