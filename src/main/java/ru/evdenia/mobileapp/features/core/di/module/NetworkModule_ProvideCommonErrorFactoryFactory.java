/*
 * Adapts NetworkModule.provideCommonErrorFactory to Dagger's Factory; get() delegates to the
 * static helper, which calls the module and rejects a null result.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

/**
 * Depends only on the module; each get() asks it for a new error factory.
 */
public final class NetworkModule_ProvideCommonErrorFactoryFactory implements Factory<ICommonErrorFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideCommonErrorFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ICommonErrorFactory get() {
    return provideCommonErrorFactory(module);
  }

  public static NetworkModule_ProvideCommonErrorFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCommonErrorFactoryFactory(module);
  }

  public static ICommonErrorFactory provideCommonErrorFactory(NetworkModule instance) {
    // Throws NullPointerException if the module returns null; the Kotlin provider constructs a
    // CommonErrorFactory on every call, so the check passes with it.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonErrorFactory());
  }
}
