/*
 * Wires the analytics feature together: a Builder collects an AnalyticsModule and a
 * CoreComponentApi, and build() returns an implementation exposing the combined IAnalyticsTracker
 * and the IAnalyticsPreferences. The provider graph is connected once, at construction, with the
 * app Context and raw SharedPreferences drawn from CoreComponentApi. Every module-backed provider
 * is wrapped in DoubleCheck, so each tracker, the Amplitude client and the preferences wrapper are
 * created on first request and then reused for the life of the component.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.crashlytics.CrashlyticsTracker;
import ru.evdenia.mobileapp.features.analytics.firebase.FirebaseAnalyticsTracker;
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences;
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;

public final class DaggerAnalyticsComponent {
  private DaggerAnalyticsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Null is rejected at once with a NullPointerException; skipping this setter is allowed,
      // because build() then supplies a default module.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public AnalyticsComponent build() {
      // Falls back to a no-argument AnalyticsModule, so callers only have to pass the core
      // dependency.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Throws IllegalStateException if coreComponentApi() was never called, since the context and
      // shared preferences adapters need it.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new AnalyticsComponentImpl(analyticsModule, coreComponentApi);
    }
  }

  private static final class AnalyticsComponentImpl implements AnalyticsComponent {
    private final AnalyticsComponentImpl analyticsComponentImpl = this;

    private Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsTrackerProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AmplitudeClient> provideAmplitudeClientProvider;

    private Provider<AmplitudeAnalyticsTracker> provideAmplitudeAnalyticsTrackerProvider;

    private Provider<YandexAnalyticsTracker> provideYandexAnalyticsTrackerProvider;

    private Provider<CrashlyticsTracker> provideCrashlyticsTrackerProvider;

    /**
     * Despite its name this field carries the raw SharedPreferences from CoreComponentApi, while
     * analyticsPreferencesProvider below holds the IAnalyticsPreferences built from it.
     */
    private Provider<SharedPreferences> provideAnalyticsPreferencesProvider;

    private Provider<IAnalyticsPreferences> analyticsPreferencesProvider;

    private Provider<IAnalyticsTracker> provideAnalyticsTrackerProvider;

    private AnalyticsComponentImpl(AnalyticsModule analyticsModuleParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(analyticsModuleParam, coreComponentApiParam);
    }

    private void initialize(final AnalyticsModule analyticsModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Keep this order: each create() captures the current value of the provider fields it
      // receives, so an input must be assigned before its consumer (app context before Amplitude
      // client, client before its tracker, all five inputs before the combined tracker), or the
      // factory would hold null and fail on its first get().
      this.provideFirebaseAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory.create(analyticsModuleParam));
      // Not cached itself, but both consumers are DoubleCheck-wrapped, so with successful creation
      // the core component is asked for the context twice: once for the Amplitude client and once
      // for the Yandex tracker.
      this.provideAppContextProvider = new ProvideAppContextProvider(coreComponentApiParam);
      this.provideAmplitudeClientProvider = DoubleCheck.provider(AnalyticsModule_ProvideAmplitudeClientFactory.create(analyticsModuleParam, provideAppContextProvider));
      this.provideAmplitudeAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAmplitudeAnalyticsTrackerFactory.create(analyticsModuleParam, provideAmplitudeClientProvider));
      this.provideYandexAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideYandexAnalyticsTrackerFactory.create(analyticsModuleParam, provideAppContextProvider));
      this.provideCrashlyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideCrashlyticsTrackerFactory.create(analyticsModuleParam));
      this.provideAnalyticsPreferencesProvider = new ProvideAnalyticsPreferencesProvider(coreComponentApiParam);
      this.analyticsPreferencesProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsPreferencesFactory.create(analyticsModuleParam, provideAnalyticsPreferencesProvider));
      // Resolving this the first time forces, through the factory's get(), creation of all four
      // trackers and the preferences wrapper; later calls return the cached combined tracker.
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsTrackerFactory.create(analyticsModuleParam, provideFirebaseAnalyticsTrackerProvider, provideAmplitudeAnalyticsTrackerProvider, provideYandexAnalyticsTrackerProvider, provideCrashlyticsTrackerProvider, analyticsPreferencesProvider));
    }

    @Override
    public IAnalyticsTracker provideAnalyticsTracker() {
      return provideAnalyticsTrackerProvider.get();
    }

    @Override
    public IAnalyticsPreferences provideAnalyticsPreferences() {
      // Shares its DoubleCheck provider with the combined tracker's factory, so callers and the
      // tracker see the same IAnalyticsPreferences instance.
      return analyticsPreferencesProvider.get();
    }

    /**
     * Adapts CoreComponentApi.provideAppContext to a Provider; checkNotNullFromComponent throws a
     * NullPointerException if the core component hands back null.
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
     * Adapts CoreComponentApi.provideAnalyticsPreferences to a Provider of SharedPreferences, with
     * the same null check as the context adapter.
     */
    private static final class ProvideAnalyticsPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideAnalyticsPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAnalyticsPreferences());
      }
    }
  }
}
