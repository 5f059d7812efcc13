/*
 * Supplies an IBiometricInteractor by handing a Context and the auth preferences to
 * AuthModule.provideBiometricInteractor. Both get() and the static provideBiometricInteractor end
 * in that one module call, and create only wraps the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;

public final class AuthModule_ProvideBiometricInteractorFactory implements Factory<IBiometricInteractor> {
  private final AuthModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IAuthPreferences> authPreferencesProvider;

  public AuthModule_ProvideBiometricInteractorFactory(AuthModule module, Provider<Context> contextProvider, Provider<IAuthPreferences> authPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public IBiometricInteractor get() {
    // Both providers are queried on every call, the Context before the preferences. Nothing is
    // cached here, so each get() invokes the module method again.
    return provideBiometricInteractor(module, contextProvider.get(), authPreferencesProvider.get());
  }

  public static AuthModule_ProvideBiometricInteractorFactory create(AuthModule module, Provider<Context> contextProvider, Provider<IAuthPreferences> authPreferencesProvider) {
    return new AuthModule_ProvideBiometricInteractorFactory(module, contextProvider, authPreferencesProvider);
  }

  public static IBiometricInteractor provideBiometricInteractor(AuthModule instance, Context context, IAuthPreferences authPreferences) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricInteractor(context, authPreferences));
  }
}
