/*
 * Bridges MapModule.provideMapInteractor to a Factory: get asks the repository provider for an
 * IMapRepository and hands it to the module. No result is cached here, so repeated get calls build
 * new interactors unless the caller memoizes the factory, as DaggerMapComponent does.
 */
package ru.evdenia.mobileapp.features.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor;
import ru.evdenia.mobileapp.features.map.model.repository.IMapRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapModule_ProvideMapInteractorFactory implements Factory<IMapInteractor> {
  private final MapModule module;

  private final Provider<IMapRepository> repositoryProvider;

  public MapModule_ProvideMapInteractorFactory(MapModule module,
      Provider<IMapRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IMapInteractor get() {
    // The repository is fetched on every get, so the supplied provider alone decides whether
    // interactors share one repository.
    return provideMapInteractor(module, repositoryProvider.get());
  }

  public static MapModule_ProvideMapInteractorFactory create(MapModule module,
      Provider<IMapRepository> repositoryProvider) {
    return new MapModule_ProvideMapInteractorFactory(module, repositoryProvider);
  }

  // The static form lets a caller pass an existing repository directly; a null from the module
  // throws NullPointerException.
  public static IMapInteractor provideMapInteractor(MapModule instance,
      IMapRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapInteractor(repository));
  }
}
