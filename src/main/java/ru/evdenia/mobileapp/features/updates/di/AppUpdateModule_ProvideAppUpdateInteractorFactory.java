/*
 * Builds the updates interactor by pulling a context, an AppUpdateManager and auth preferences
 * from three providers and passing them to the module's provideAppUpdateInteractor. Every get call
 * repeats this, so caching is left to whoever wraps the factory; the component in this package
 * wraps it so the module method runs once per component.
 */
package ru.evdenia.mobileapp.features.updates.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor;

public final class AppUpdateModule_ProvideAppUpdateInteractorFactory implements Factory<IAppUpdatesInteractor> {
  private final AppUpdateModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<IAuthPreferences> authPreferencesProvider;

  public AppUpdateModule_ProvideAppUpdateInteractorFactory(AppUpdateModule module,
      Provider<Context> contextProvider, Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<IAuthPreferences> authPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public IAppUpdatesInteractor get() {
    // All three providers are read before the module is called, so a failure in any of them stops
    // creation before the module runs.
    return provideAppUpdateInteractor(module, contextProvider.get(), appUpdateManagerProvider.get(), authPreferencesProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateInteractorFactory create(AppUpdateModule module,
      Provider<Context> contextProvider, Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<IAuthPreferences> authPreferencesProvider) {
    return new AppUpdateModule_ProvideAppUpdateInteractorFactory(module, contextProvider, appUpdateManagerProvider, authPreferencesProvider);
  }

  /**
   * Static entry point that skips the providers for callers that already have the dependencies.
   */
  public static IAppUpdatesInteractor provideAppUpdateInteractor(AppUpdateModule instance,
      Context context, AppUpdateManager appUpdateManager, IAuthPreferences authPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // interactor never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateInteractor(context, appUpdateManager, authPreferences));
  }
}
