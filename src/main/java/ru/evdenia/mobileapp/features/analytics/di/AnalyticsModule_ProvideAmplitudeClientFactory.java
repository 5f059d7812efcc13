/*
 * Supplies an AmplitudeClient by fetching a Context from the given provider and passing it to
 * AnalyticsModule.provideAmplitudeClient; get() and the static helper share that one module call.
 */
package ru.evdenia.mobileapp.features.analytics.di;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAmplitudeClientFactory implements Factory<AmplitudeClient> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  public AnalyticsModule_ProvideAmplitudeClientFactory(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AmplitudeClient get() {
    return provideAmplitudeClient(module, appContextProvider.get());
  }

  public static AnalyticsModule_ProvideAmplitudeClientFactory create(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    return new AnalyticsModule_ProvideAmplitudeClientFactory(module, appContextProvider);
  }

  public static AmplitudeClient provideAmplitudeClient(AnalyticsModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client stops here rather than reaching AnalyticsModule.provideAmplitudeAnalyticsTracker.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeClient(appContext));
  }
}
