/*
 * Assembles the app update object graph: a builder collects the module and the core and auth APIs,
 * and the component wires a context and auth preferences from those APIs into a cached
 * AppUpdateManager and a cached updates interactor. The interactor is then handed out directly and
 * injected into AppUpdatesReceiver instances, both from the same cached provider.
 */
package ru.evdenia.mobileapp.features.updates.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.updates.AppUpdatesReceiver;
import ru.evdenia.mobileapp.features.updates.AppUpdatesReceiver_MembersInjector;
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor;

public final class DaggerAppUpdateComponent {
  private DaggerAppUpdateComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppUpdateModule appUpdateModule;

    private CoreComponentApi coreComponentApi;

    private AuthComponentApi authComponentApi;

    private Builder() {
    }

    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      // A null argument throws at once, so build never sees a module that was set to null
      // explicitly.
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a new AppUpdateModule, while both APIs are required.
     */
    public AppUpdateComponent build() {
      if (appUpdateModule == null) {
        this.appUpdateModule = new AppUpdateModule();
      }
      // checkBuilderRequirement throws an IllegalStateException naming the class if that API was
      // never set, so a missing dependency fails at build rather than on first use.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      return new AppUpdateComponentImpl(appUpdateModule, coreComponentApi, authComponentApi);
    }
  }

  /**
   * Holds the providers for one graph; each instance built by the builder has its own cached
   * manager and interactor.
   */
  private static final class AppUpdateComponentImpl implements AppUpdateComponent {
    private final AppUpdateComponentImpl appUpdateComponentImpl = this;

    private Provider<Context> provideAppContextProvider;

    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<IAuthPreferences> provideAuthPreferencesProvider;

    private Provider<IAppUpdatesInteractor> provideAppUpdateInteractorProvider;

    private AppUpdateComponentImpl(AppUpdateModule appUpdateModuleParam,
        CoreComponentApi coreComponentApiParam, AuthComponentApi authComponentApiParam) {
      initialize(appUpdateModuleParam, coreComponentApiParam, authComponentApiParam);
    }

    /**
     * Order matters: the manager provider needs the context provider, and the interactor provider
     * needs the context, manager and preferences providers, so each must be assigned before it is
     * passed on.
     */
    private void initialize(final AppUpdateModule appUpdateModuleParam,
        final CoreComponentApi coreComponentApiParam, final AuthComponentApi authComponentApiParam) {
      this.provideAppContextProvider = new ProvideAppContextProvider(coreComponentApiParam);
      // DoubleCheck caches the first result, so the module creates at most one AppUpdateManager
      // per component.
      this.provideAppUpdateManagerProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdateManagerFactory.create(appUpdateModuleParam, provideAppContextProvider));
      this.provideAuthPreferencesProvider = new ProvideAuthPreferencesProvider(authComponentApiParam);
      // Cached the same way, so provideAppUpdateInteractor and every injected receiver get one
      // shared interactor, built on first request with the cached manager.
      this.provideAppUpdateInteractorProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdateInteractorFactory.create(appUpdateModuleParam, provideAppContextProvider, provideAppUpdateManagerProvider, provideAuthPreferencesProvider));
    }

    @Override
    public void inject(AppUpdatesReceiver appUpdatesReceiver) {
      injectAppUpdatesReceiver(appUpdatesReceiver);
    }

    @Override
    public IAppUpdatesInteractor provideAppUpdateInteractor() {
      return provideAppUpdateInteractorProvider.get();
    }

    /**
     * Uses the cached provider, so all receivers injected by this component share the interactor
     * that provideAppUpdateInteractor returns.
     */
    private AppUpdatesReceiver injectAppUpdatesReceiver(AppUpdatesReceiver instance) {
      AppUpdatesReceiver_MembersInjector.injectAppUpdatesInteractor(instance, provideAppUpdateInteractorProvider.get());
      return instance;
    }

    /**
     * Not cached: every get asks the core API again, and a null context throws a
     * NullPointerException.
     */
    private static final class ProvideAppContextProvider implements Provider<Context> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppContextProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppContext());
      }
    }

    /**
     * Delegates each request to the auth API and throws a NullPointerException if it returns null;
     * only the first request matters to the interactor, since that provider is cached.
     */
    private static final class ProvideAuthPreferencesProvider implements Provider<IAuthPreferences> {
      private final AuthComponentApi authComponentApi;

      ProvideAuthPreferencesProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAuthPreferences get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAuthPreferences());
      }
    }
  }
}
