/*
 * Supplies IAuthSecurePreferences by resolving a SharedPreferences instance from its provider on
 * each get() call and passing it to AuthModule.provideAuthSecurePreferences, throwing if that
 * returns null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences;

public final class AuthModule_ProvideAuthSecurePreferencesFactory implements Factory<IAuthSecurePreferences> {
  private final AuthModule module;
  private final Provider<SharedPreferences> securePreferencesProvider;

  public AuthModule_ProvideAuthSecurePreferencesFactory(AuthModule module, Provider<SharedPreferences> securePreferencesProvider) {
    this.module = module;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public IAuthSecurePreferences get() {
    // The constructor takes a plain Provider<SharedPreferences>, the same type the auth
    // preferences factory takes. Whether this store differs from that one depends on the provider
    // supplied, not on anything in this class.
    return provideAuthSecurePreferences(module, securePreferencesProvider.get());
  }

  public static AuthModule_ProvideAuthSecurePreferencesFactory create(AuthModule module, Provider<SharedPreferences> securePreferencesProvider) {
    return new AuthModule_ProvideAuthSecurePreferencesFactory(module, securePreferencesProvider);
  }

  public static IAuthSecurePreferences provideAuthSecurePreferences(AuthModule instance, SharedPreferences securePreferences) {
    // Returns the module's object unchanged once it is known to be non-null. The preferences
    // argument itself is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSecurePreferences(securePreferences));
  }
}
