/*
 * Supplies an IMigrationsRegistry built by AuthModule.provideMigrationRegistry from the
 * SharedPreferences that sharedPreferencesProvider yields. get() resolves the preferences and
 * defers to the static method, which holds the null check.
 */
package ru.evdenia.mobileapp.features.auth.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IMigrationsRegistry;

public final class AuthModule_ProvideMigrationRegistryFactory implements Factory<IMigrationsRegistry> {
  private final AuthModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the provider unresolved, so the SharedPreferences are obtained only when get() is
   * called.
   */
  public AuthModule_ProvideMigrationRegistryFactory(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IMigrationsRegistry get() {
    // The preferences are fetched on every call and no registry is kept, so repeated calls re-run
    // the module method.
    return provideMigrationRegistry(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideMigrationRegistryFactory create(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideMigrationRegistryFactory(module, sharedPreferencesProvider);
  }

  public static IMigrationsRegistry provideMigrationRegistry(AuthModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationRegistry(sharedPreferences));
  }
}
