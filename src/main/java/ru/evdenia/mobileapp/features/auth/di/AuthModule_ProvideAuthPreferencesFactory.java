/*
 * Supplies IAuthPreferences by taking a SharedPreferences instance from its provider on each get()
 * call and wrapping it through AuthModule.provideAuthPreferences, with the result checked for
 * null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;

public final class AuthModule_ProvideAuthPreferencesFactory implements Factory<IAuthPreferences> {
  private final AuthModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideAuthPreferencesFactory(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IAuthPreferences get() {
    // Any Provider<SharedPreferences> fits the constructor, and the secure-preferences factory
    // takes the same type. Which preference store backs these auth preferences is therefore
    // decided only by the provider handed in.
    return provideAuthPreferences(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideAuthPreferencesFactory create(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideAuthPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static IAuthPreferences provideAuthPreferences(AuthModule instance, SharedPreferences sharedPreferences) {
    // Only the module's returned object is checked. The SharedPreferences argument reaches the
    // module unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPreferences(sharedPreferences));
  }
}
