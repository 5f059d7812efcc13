/*
 * Supplies the IErrorFactory built by AuthModule.provideAuthErrorFactory from an analytics
 * tracker, resolving the tracker from its provider on every get() call and rejecting a null
 * result.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.core.error.IErrorFactory;

public final class AuthModule_ProvideAuthErrorFactoryFactory implements Factory<IErrorFactory> {
  private final AuthModule module;
  private final Provider<IAnalyticsTracker> analyticsTrackerProvider;

  public AuthModule_ProvideAuthErrorFactoryFactory(AuthModule module, Provider<IAnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public IErrorFactory get() {
    return provideAuthErrorFactory(module, analyticsTrackerProvider.get());
  }

  public static AuthModule_ProvideAuthErrorFactoryFactory create(AuthModule module, Provider<IAnalyticsTracker> analyticsTrackerProvider) {
    return new AuthModule_ProvideAuthErrorFactoryFactory(module, analyticsTrackerProvider);
  }

  public static IErrorFactory provideAuthErrorFactory(AuthModule instance, IAnalyticsTracker analyticsTracker) {
    // The result is the general IErrorFactory type, and the auth repository factory takes a
    // Provider<IErrorFactory>. Which error factory reaches that repository is decided by the
    // provider handed to that class, not by this one.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthErrorFactory(analyticsTracker));
  }
}
