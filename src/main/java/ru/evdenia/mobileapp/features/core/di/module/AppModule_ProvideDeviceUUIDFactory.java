package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module; each get() reads ANDROID_ID again and hashes it to the same UUID string.
 */
public final class AppModule_ProvideDeviceUUIDFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideDeviceUUIDFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceUUID(module);
  }

  public static AppModule_ProvideDeviceUUIDFactory create(AppModule module) {
    return new AppModule_ProvideDeviceUUIDFactory(module);
  }

  public static String provideDeviceUUID(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUUID());
  }
}
