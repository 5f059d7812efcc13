/*
 * Adapts GeoObjectsModule.provideGeoObjectsInteractor to the Provider interface, resolving the
 * repository from its provider on each get and passing it to the module. It keeps no state beyond
 * the module and provider it was created with, and it never caches, so every get yields whatever
 * the module returns for a freshly obtained repository. DaggerGeoObjectsComponent adds the
 * single-instance behaviour by wrapping it in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.geo_objects.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.geo_objects.model.repository.IGeoObjectsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoObjectsModule_ProvideGeoObjectsInteractorFactory implements Factory<IGeoObjectsInteractor> {
  private final GeoObjectsModule module;

  private final Provider<IGeoObjectsRepository> geoObjectRepositoryProvider;

  public GeoObjectsModule_ProvideGeoObjectsInteractorFactory(GeoObjectsModule module,
      Provider<IGeoObjectsRepository> geoObjectRepositoryProvider) {
    this.module = module;
    this.geoObjectRepositoryProvider = geoObjectRepositoryProvider;
  }

  @Override
  public IGeoObjectsInteractor get() {
    // The repository provider is resolved here on every call; when that provider is a DoubleCheck,
    // repeated calls share one repository.
    return provideGeoObjectsInteractor(module, geoObjectRepositoryProvider.get());
  }

  public static GeoObjectsModule_ProvideGeoObjectsInteractorFactory create(GeoObjectsModule module,
      Provider<IGeoObjectsRepository> geoObjectRepositoryProvider) {
    // Only stores the references, and no provider is invoked, so the arguments may be providers
    // whose values cannot be built yet.
    return new GeoObjectsModule_ProvideGeoObjectsInteractorFactory(module, geoObjectRepositoryProvider);
  }

  public static IGeoObjectsInteractor provideGeoObjectsInteractor(GeoObjectsModule instance,
      IGeoObjectsRepository geoObjectRepository) {
    // The static form lets callers that already hold a repository invoke the module directly; a
    // null from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoObjectsInteractor(geoObjectRepository));
  }
}
