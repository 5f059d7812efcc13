/*
 * Turns MapModule.provideMapRepository into a Factory that, on each get, gathers an IMapApi and an
 * ICommonErrorFactory from their providers and passes both to the module. It caches nothing; any
 * sharing comes only from the providers handed to create.
 */
package ru.evdenia.mobileapp.features.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.map.model.data_source.IMapApi;
import ru.evdenia.mobileapp.features.map.model.repository.IMapRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapModule_ProvideMapRepositoryFactory implements Factory<IMapRepository> {
  private final MapModule module;

  private final Provider<IMapApi> mapApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public MapModule_ProvideMapRepositoryFactory(MapModule module, Provider<IMapApi> mapApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.mapApiProvider = mapApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IMapRepository get() {
    // Java evaluates arguments left to right, so the API provider is queried before the error
    // factory; if either throws, the module method is never reached.
    return provideMapRepository(module, mapApiProvider.get(), errorFactoryProvider.get());
  }

  public static MapModule_ProvideMapRepositoryFactory create(MapModule module,
      Provider<IMapApi> mapApiProvider, Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new MapModule_ProvideMapRepositoryFactory(module, mapApiProvider, errorFactoryProvider);
  }

  public static IMapRepository provideMapRepository(MapModule instance, IMapApi mapApi,
      ICommonErrorFactory errorFactory) {
    // A null from the module method is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMapRepository(mapApi, errorFactory));
  }
}
