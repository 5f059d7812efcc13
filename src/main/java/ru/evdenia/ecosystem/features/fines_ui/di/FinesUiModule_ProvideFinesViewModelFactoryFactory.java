/*
 * Bridges FinesUiModule to Provider form: get pulls an interactor from the supplied provider and
 * passes it to the module's provideFinesViewModelFactory. It returns a new result on every call
 * unless the caller wraps it in a cache.
 */
package ru.evdenia.ecosystem.features.fines_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor;
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory;

public final class FinesUiModule_ProvideFinesViewModelFactoryFactory implements Factory<FinesViewModelFactory> {
  private final FinesUiModule module;

  private final Provider<IFinesInteractor> finesInteractorProvider;

  public FinesUiModule_ProvideFinesViewModelFactoryFactory(FinesUiModule module,
      Provider<IFinesInteractor> finesInteractorProvider) {
    this.module = module;
    this.finesInteractorProvider = finesInteractorProvider;
  }

  @Override
  public FinesViewModelFactory get() {
    return provideFinesViewModelFactory(module, finesInteractorProvider.get());
  }

  public static FinesUiModule_ProvideFinesViewModelFactoryFactory create(FinesUiModule module,
      Provider<IFinesInteractor> finesInteractorProvider) {
    return new FinesUiModule_ProvideFinesViewModelFactoryFactory(module, finesInteractorProvider);
  }

  /**
   * Static path usable without a factory instance; a null return from the module method throws
   * NullPointerException instead of being handed on.
   */
  public static FinesViewModelFactory provideFinesViewModelFactory(FinesUiModule instance,
      IFinesInteractor finesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinesViewModelFactory(finesInteractor));
  }
}
