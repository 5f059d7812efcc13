/*
 * Assembles the core UI component. A Builder collects a CoreUiModule and two upstream APIs,
 * CoreComponentApi and FeatureTogglingComponentApi, and build() creates CoreUiComponentImpl. The
 * implementation links module factories to small adapters that read SharedPreferences from
 * CoreComponentApi. It wraps each factory in DoubleCheck, so the onboarding preferences, payments
 * preferences and error resolver are built lazily, once per component. The feature-toggling
 * interactor is forwarded straight from its API on every call.
 */
package ru.evdenia.mobileapp.features.core_ui.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.feature_toggling.di.FeatureTogglingComponentApi;
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor;
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;

/**
 * builder() is the only entry point, and the private constructor keeps this holder from being
 * instantiated.
 */
public final class DaggerCoreUiComponent {
  private DaggerCoreUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreUiModule coreUiModule;

    private CoreComponentApi coreComponentApi;

    private FeatureTogglingComponentApi featureTogglingComponentApi;

    private Builder() {
    }

    public Builder coreUiModule(CoreUiModule coreUiModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot reset the module
      // to the default.
      this.coreUiModule = Preconditions.checkNotNull(coreUiModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder featureTogglingComponentApi(FeatureTogglingComponentApi featureTogglingComponentApi) {
      this.featureTogglingComponentApi = Preconditions.checkNotNull(featureTogglingComponentApi);
      return this;
    }

    /**
     * Only the module has a default: an unset CoreUiModule becomes a new instance. An unset
     * CoreComponentApi or FeatureTogglingComponentApi makes checkBuilderRequirement throw
     * IllegalStateException. Each build() returns a component with its own cached bindings, but a
     * reused builder keeps the defaulted module, so later builds share that module instance.
     */
    public CoreUiComponent build() {
      if (coreUiModule == null) {
        this.coreUiModule = new CoreUiModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(featureTogglingComponentApi, FeatureTogglingComponentApi.class);
      return new CoreUiComponentImpl(coreUiModule, coreComponentApi, featureTogglingComponentApi);
    }
  }

  /**
   * Keeps one DoubleCheck-wrapped provider for each binding built here. The feature-toggling API
   * is held directly because its interactor is not cached.
   */
  private static final class CoreUiComponentImpl implements CoreUiComponent {
    private final CoreUiComponentImpl coreUiComponentImpl = this;

    private Provider<IOnBoardingPreferences> provideOnBoardingPreferencesProvider;

    private Provider<ErrorUiResolver> provideErrorUiResolverProvider;

    private Provider<IPaymentsPreferences> paymentsPreferencesProvider;

    private final FeatureTogglingComponentApi featureTogglingComponentApi;

    private CoreUiComponentImpl(CoreUiModule coreUiModuleParam,
        final CoreComponentApi coreComponentApiParam,
        final FeatureTogglingComponentApi featureTogglingComponentApiParam) {
      this.featureTogglingComponentApi = featureTogglingComponentApiParam;
      // initialize only creates providers, so no module method or upstream API call runs during
      // construction.
      initialize(coreUiModuleParam, coreComponentApiParam, featureTogglingComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreUiModule coreUiModuleParam,
        final CoreComponentApi coreComponentApiParam,
        final FeatureTogglingComponentApi featureTogglingComponentApiParam) {
      // The three providers do not depend on each other, so their order does not matter.
      // DoubleCheck makes each factory run once per component, and the adapters consult
      // CoreComponentApi only on that first get().
      this.provideOnBoardingPreferencesProvider = DoubleCheck.provider(CoreUiModule_ProvideOnBoardingPreferencesFactory.create(coreUiModuleParam, new ProvideOnBoardingSharedPreferencesProvider(coreComponentApiParam)));
      this.paymentsPreferencesProvider = DoubleCheck.provider(CoreUiModule_ProvidePaymentsPreferencesFactory.create(coreUiModuleParam, new ProvidePaymentsPreferencesProvider(coreComponentApiParam)));
      this.provideErrorUiResolverProvider = DoubleCheck.provider(CoreUiModule_ProvideErrorUiResolverFactory.create(coreUiModuleParam));
    }

    @Override
    public IOnBoardingPreferences provideOnBoardingPreferences() {
      return provideOnBoardingPreferencesProvider.get();
    }

    @Override
    public IPaymentsPreferences providePaymentsPreferences() {
      return paymentsPreferencesProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      return provideErrorUiResolverProvider.get();
    }

    @Override
    public IFeatureTogglingInteractor provideFeatureTogglingInteractor() {
      // Not memoised: each call asks the upstream API again and throws NullPointerException if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(featureTogglingComponentApi.provideFeatureTogglingInteractor());
    }

    /**
     * Adapts CoreComponentApi.provideOnBoardingSharedPreferences to a Provider, so the module
     * factory can request it lazily. A null result throws NullPointerException.
     */
    private static final class ProvideOnBoardingSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideOnBoardingSharedPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideOnBoardingSharedPreferences());
      }
    }

    /**
     * Does the same for the payments SharedPreferences, read through a different CoreComponentApi
     * method than the onboarding adapter uses.
     */
    private static final class ProvidePaymentsPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvidePaymentsPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePaymentsPreferences());
      }
    }
  }
}
