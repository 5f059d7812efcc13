/*
 * Creates IEmployeeFeedbackApi from a Retrofit instance taken from a provider. In the feedback
 * component that provider is the employee Retrofit adapter, and the resulting API object is
 * memoized there rather than here.
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.feedback.model.data_source.IEmployeeFeedbackApi;

/**
 * Провайдер API отзывов сотрудника
 */
public final class FeedbackModule_ProvideEmployeeFeedbackApiFactory implements Factory<IEmployeeFeedbackApi> {
  private final FeedbackModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_ProvideEmployeeFeedbackApiFactory(FeedbackModule module,
                                                          Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IEmployeeFeedbackApi get() {
    // Retrofit is fetched at call time, not at construction, so creating the factory never touches
    // the core component.
    return provideEmployeeFeedbackApi(module, retrofitProvider.get());
  }

  public static FeedbackModule_ProvideEmployeeFeedbackApiFactory create(FeedbackModule module,
                                                                        Provider<Retrofit> retrofitProvider) {
    return new FeedbackModule_ProvideEmployeeFeedbackApiFactory(module, retrofitProvider);
  }

  public static IEmployeeFeedbackApi provideEmployeeFeedbackApi(FeedbackModule instance,
                                                                Retrofit retrofit) {
    // The module's result is checked for null and a NullPointerException is thrown instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeFeedbackApi(retrofit));
  }
}
