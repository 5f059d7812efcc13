/*
 * Adapts AppUpdatesUiModule's provideAppUpdateViewModelFactory to Dagger's Factory interface. get
 * takes an IAppUpdatesInteractor from the held Provider and passes it, with the module, to the
 * static helper. The helper calls the module method and rejects a null result through
 * checkNotNullFromProvides.
 */
package ru.evdenia.mobileapp.features.updates_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor;

public final class AppUpdatesUiModule_ProvideAppUpdateViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppUpdatesUiModule module;

  private final Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider;

  public AppUpdatesUiModule_ProvideAppUpdateViewModelFactoryFactory(AppUpdatesUiModule module,
      Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider) {
    this.module = module;
    this.appUpdatesInteractorProvider = appUpdatesInteractorProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The interactor is fetched again on every get call, so whether instances are shared depends
    // on the injected Provider.
    return provideAppUpdateViewModelFactory(module, appUpdatesInteractorProvider.get());
  }

  public static AppUpdatesUiModule_ProvideAppUpdateViewModelFactoryFactory create(
      AppUpdatesUiModule module,
      Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider) {
    return new AppUpdatesUiModule_ProvideAppUpdateViewModelFactoryFactory(module, appUpdatesInteractorProvider);
  }

  public static ViewModelProvider.Factory provideAppUpdateViewModelFactory(
      AppUpdatesUiModule instance, IAppUpdatesInteractor appUpdatesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateViewModelFactory(appUpdatesInteractor));
  }
}
