/*
 * Builds the component that hands out a ViewModelProvider.Factory for app updates. A caller gets a
 * Builder, must supply an AppUpdateComponentApi, may supply an AppUpdatesUiModule, and then calls
 * build. Each provideUpdatesViewModelFactory call asks the API for an interactor, null-checks it
 * and passes it to the module through the generated factory's static helper. No result is cached
 * between calls.
 */
package ru.evdenia.mobileapp.features.updates_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.updates.di.AppUpdateComponentApi;

public final class DaggerAppUpdatesUiComponent {
  private DaggerAppUpdatesUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppUpdatesUiModule appUpdatesUiModule;

    private AppUpdateComponentApi appUpdateComponentApi;

    private Builder() {
    }

    public Builder appUpdatesUiModule(AppUpdatesUiModule appUpdatesUiModule) {
      this.appUpdatesUiModule = Preconditions.checkNotNull(appUpdatesUiModule);
      return this;
    }

    public Builder appUpdateComponentApi(AppUpdateComponentApi appUpdateComponentApi) {
      this.appUpdateComponentApi = Preconditions.checkNotNull(appUpdateComponentApi);
      return this;
    }

    /**
     * Only the module may be omitted, in which case a default AppUpdatesUiModule is created; a
     * missing AppUpdateComponentApi makes checkBuilderRequirement throw.
     */
    public AppUpdatesUiComponent build() {
      if (appUpdatesUiModule == null) {
        this.appUpdatesUiModule = new AppUpdatesUiModule();
      }
      Preconditions.checkBuilderRequirement(appUpdateComponentApi, AppUpdateComponentApi.class);
      return new AppUpdatesUiComponentImpl(appUpdatesUiModule, appUpdateComponentApi);
    }
  }

  private static final class AppUpdatesUiComponentImpl implements AppUpdatesUiComponent {
    private final AppUpdatesUiModule appUpdatesUiModule;

    private final AppUpdateComponentApi appUpdateComponentApi;

    private final AppUpdatesUiComponentImpl appUpdatesUiComponentImpl = this;

    private AppUpdatesUiComponentImpl(AppUpdatesUiModule appUpdatesUiModuleParam,
        AppUpdateComponentApi appUpdateComponentApiParam) {
      this.appUpdatesUiModule = appUpdatesUiModuleParam;
      this.appUpdateComponentApi = appUpdateComponentApiParam;
    }

    @Override
    public ViewModelProvider.Factory provideUpdatesViewModelFactory() {
      // The interactor is requested from the upstream API on each call, and
      // checkNotNullFromComponent fails if that API returns null.
      return AppUpdatesUiModule_ProvideAppUpdateViewModelFactoryFactory.provideAppUpdateViewModelFactory(appUpdatesUiModule, Preconditions.checkNotNullFromComponent(appUpdateComponentApi.provideAppUpdateInteractor()));
    }
  }
}
