/*
 * Wraps DatabaseModule.provideAppDataBase as a Dagger Factory: get() reads a Context from
 * contextProvider and passes it with the module to the static provideAppDataBase, which calls the
 * module and rejects a null result.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;

/**
 * Each get() opens a new database object unless the caller wraps this factory.
 */
public final class DatabaseModule_ProvideAppDataBaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDataBaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDataBase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDataBaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDataBaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDataBase(DatabaseModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, guarding
    // the non-nullable AppDatabase binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataBase(context));
  }
}
