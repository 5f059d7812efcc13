/*
 * Builds the filter interactor from a filter repository provider through the module, and rejects a
 * null result. Creating the factory resolves nothing; the repository, and through it both APIs,
 * are only requested when get runs.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository;

public final class LocatorModule_ProvideLocationPointsFilterInteractorFactory implements Factory<ILocationPointsFilterInteractor> {
  private final LocatorModule module;

  private final Provider<ILocationPointsFilterRepository> locationPointsFilterRepositoryProvider;

  public LocatorModule_ProvideLocationPointsFilterInteractorFactory(LocatorModule module,
      Provider<ILocationPointsFilterRepository> locationPointsFilterRepositoryProvider) {
    this.module = module;
    this.locationPointsFilterRepositoryProvider = locationPointsFilterRepositoryProvider;
  }

  @Override
  public ILocationPointsFilterInteractor get() {
    // Each call resolves the repository and asks the module for an interactor. In the locator
    // component the repository provider is cached, so repeated calls would reuse one repository.
    return provideLocationPointsFilterInteractor(module, locationPointsFilterRepositoryProvider.get());
  }

  /**
   * Only stores the module and the provider; nothing is validated at this point.
   */
  public static LocatorModule_ProvideLocationPointsFilterInteractorFactory create(LocatorModule module,
      Provider<ILocationPointsFilterRepository> locationPointsFilterRepositoryProvider) {
    return new LocatorModule_ProvideLocationPointsFilterInteractorFactory(module, locationPointsFilterRepositoryProvider);
  }

  /**
   * The module's result is checked here, so a null interactor surfaces as a NullPointerException
   * instead of reaching callers.
   */
  public static ILocationPointsFilterInteractor provideLocationPointsFilterInteractor(
      LocatorModule instance,
      ILocationPointsFilterRepository locationPointsFilterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointsFilterInteractor(locationPointsFilterRepository));
  }
}
