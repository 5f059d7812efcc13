/*
 * Supplies an IMapSettingsUiInteractor by calling the module's provideMapSettingsUiInteractor. get
 * delegates to the static method, which calls the module and rejects null. No instance is kept
 * between calls.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor;

public final class LocatorUiModule_ProvideMapSettingsUiInteractorFactory implements Factory<IMapSettingsUiInteractor> {
  private final LocatorUiModule module;

  public LocatorUiModule_ProvideMapSettingsUiInteractorFactory(LocatorUiModule module) {
    this.module = module;
  }

  @Override
  public IMapSettingsUiInteractor get() {
    // Each call goes back to the module; this class does no caching.
    return provideMapSettingsUiInteractor(module);
  }

  public static LocatorUiModule_ProvideMapSettingsUiInteractorFactory create(LocatorUiModule module) {
    return new LocatorUiModule_ProvideMapSettingsUiInteractorFactory(module);
  }

  public static IMapSettingsUiInteractor provideMapSettingsUiInteractor(LocatorUiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapSettingsUiInteractor());
  }
}
