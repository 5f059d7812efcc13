/*
 * Creates IGooglePlayInAppReviewApi from a Retrofit instance supplied by a provider. It follows
 * the same resolve-then-check pattern as the other API factories, and the feedback component
 * memoizes the object it returns.
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.feedback.model.data_source.IGooglePlayInAppReviewApi;

/**
 * Провайдер API отзывов Google Play In-App Review
 */
public final class FeedbackModule_ProvideGooglePlayInAppApiFactory implements Factory<IGooglePlayInAppReviewApi> {
  private final FeedbackModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_ProvideGooglePlayInAppApiFactory(FeedbackModule module,
                                                         Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGooglePlayInAppReviewApi get() {
    // Each call fetches Retrofit again and asks the module for a new API object, so reuse depends
    // on the caller's wrapper.
    return provideGooglePlayInAppApi(module, retrofitProvider.get());
  }

  public static FeedbackModule_ProvideGooglePlayInAppApiFactory create(FeedbackModule module,
                                                                       Provider<Retrofit> retrofitProvider) {
    return new FeedbackModule_ProvideGooglePlayInAppApiFactory(module, retrofitProvider);
  }

  public static IGooglePlayInAppReviewApi provideGooglePlayInAppApi(FeedbackModule instance,
                                                                    Retrofit retrofit) {
    // A null from the module's provideGooglePlayInAppApi is turned into a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayInAppApi(retrofit));
  }
}
