/*
 * Builds the location points interactor from a repository provider through the module and rejects
 * a null result. The repository, and through it the points API and Retrofit, are requested only
 * when get runs, not when the factory is created.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository;

public final class LocatorModule_ProvideLocationPointsInteractorFactory implements Factory<ILocationPointsInteractor> {
  private final LocatorModule module;

  private final Provider<ILocationPointsRepository> locationPointsRepositoryProvider;

  public LocatorModule_ProvideLocationPointsInteractorFactory(LocatorModule module,
      Provider<ILocationPointsRepository> locationPointsRepositoryProvider) {
    this.module = module;
    this.locationPointsRepositoryProvider = locationPointsRepositoryProvider;
  }

  @Override
  public ILocationPointsInteractor get() {
    // The repository is resolved on every call; this class holds no cache, so without a
    // DoubleCheck wrapper each get would yield a new interactor if the module creates one per
    // call.
    return provideLocationPointsInteractor(module, locationPointsRepositoryProvider.get());
  }

  /**
   * Only stores references; nothing is resolved at this point.
   */
  public static LocatorModule_ProvideLocationPointsInteractorFactory create(LocatorModule module,
      Provider<ILocationPointsRepository> locationPointsRepositoryProvider) {
    return new LocatorModule_ProvideLocationPointsInteractorFactory(module, locationPointsRepositoryProvider);
  }

  /**
   * Checks the module's result so that a null interactor becomes a NullPointerException at this
   * boundary.
   */
  public static ILocationPointsInteractor provideLocationPointsInteractor(LocatorModule instance,
      ILocationPointsRepository locationPointsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointsInteractor(locationPointsRepository));
  }
}
