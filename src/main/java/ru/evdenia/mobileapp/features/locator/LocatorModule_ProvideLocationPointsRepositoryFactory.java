/*
 * Builds the location points repository from a points API provider through the module, resolving
 * the API only when get runs and rejecting a null repository.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointsApi;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository;

public final class LocatorModule_ProvideLocationPointsRepositoryFactory implements Factory<ILocationPointsRepository> {
  private final LocatorModule module;

  private final Provider<ILocationPointsApi> locationPointsApiProvider;

  public LocatorModule_ProvideLocationPointsRepositoryFactory(LocatorModule module,
      Provider<ILocationPointsApi> locationPointsApiProvider) {
    this.module = module;
    this.locationPointsApiProvider = locationPointsApiProvider;
  }

  @Override
  public ILocationPointsRepository get() {
    // Each call resolves the API first; if that throws, for example because Retrofit came back
    // null, no repository is created.
    return provideLocationPointsRepository(module, locationPointsApiProvider.get());
  }

  /**
   * Only stores references, so it can be called before the points API wrapper has produced
   * anything.
   */
  public static LocatorModule_ProvideLocationPointsRepositoryFactory create(LocatorModule module,
      Provider<ILocationPointsApi> locationPointsApiProvider) {
    return new LocatorModule_ProvideLocationPointsRepositoryFactory(module, locationPointsApiProvider);
  }

  /**
   * Direct path when an API is already available; a null return from the module method throws
   * NullPointerException.
   */
  public static ILocationPointsRepository provideLocationPointsRepository(LocatorModule instance,
      ILocationPointsApi locationPointsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointsRepository(locationPointsApi));
  }
}
