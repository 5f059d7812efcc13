/*
 * Produces the IFinesInteractor binding. Each get() pulls an IFinesRepository from its provider
 * and delegates to the static provideFinesInteractor, which calls the module method and throws if
 * it returns null. The factory keeps no instance, so reuse comes only from a wrapper such as the
 * DoubleCheck in DaggerFinesComponent.
 */
package ru.evdenia.ecosystem.features.fines.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor;
import ru.evdenia.ecosystem.features.fines.repository.IFinesRepository;

public final class FinesModule_ProvideFinesInteractorFactory implements Factory<IFinesInteractor> {
  private final FinesModule module;

  private final Provider<IFinesRepository> finesRepositoryProvider;

  public FinesModule_ProvideFinesInteractorFactory(FinesModule module,
      Provider<IFinesRepository> finesRepositoryProvider) {
    this.module = module;
    this.finesRepositoryProvider = finesRepositoryProvider;
  }

  @Override
  public IFinesInteractor get() {
    // The repository is requested on every get(), so an unmemoized repository provider would pass
    // a fresh repository to each interactor.
    return provideFinesInteractor(module, finesRepositoryProvider.get());
  }

  public static FinesModule_ProvideFinesInteractorFactory create(FinesModule module,
      Provider<IFinesRepository> finesRepositoryProvider) {
    return new FinesModule_ProvideFinesInteractorFactory(module, finesRepositoryProvider);
  }

  public static IFinesInteractor provideFinesInteractor(FinesModule instance,
      IFinesRepository finesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinesInteractor(finesRepository));
  }
}
