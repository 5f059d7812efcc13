/*
 * Supplies an IMapPointCardUiInteractor by calling the module's provideMapPointCardUiInteractor.
 * get delegates to the static method, which calls the module and rejects null. No instance is kept
 * between calls.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor;

public final class LocatorUiModule_ProvideMapPointCardUiInteractorFactory implements Factory<IMapPointCardUiInteractor> {
  private final LocatorUiModule module;

  public LocatorUiModule_ProvideMapPointCardUiInteractorFactory(LocatorUiModule module) {
    this.module = module;
  }

  @Override
  public IMapPointCardUiInteractor get() {
    // Each call goes back to the module; this class does no caching.
    return provideMapPointCardUiInteractor(module);
  }

  public static LocatorUiModule_ProvideMapPointCardUiInteractorFactory create(LocatorUiModule module) {
    return new LocatorUiModule_ProvideMapPointCardUiInteractorFactory(module);
  }

  public static IMapPointCardUiInteractor provideMapPointCardUiInteractor(LocatorUiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPointCardUiInteractor());
  }
}
