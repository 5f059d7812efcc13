/*
 * Creates IManagerFeedbackApi from a Retrofit instance obtained through a provider. In the
 * feedback component that provider is the manager Retrofit adapter, and the resulting API object
 * is cached by a DoubleCheck wrapper.
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.feedback.model.data_source.IManagerFeedbackApi;

/**
 * Зависимость для работы репозитория с API отзывов руководителя
 */
public final class FeedbackModule_ProvideManagerFeedbackApiFactory implements Factory<IManagerFeedbackApi> {
  private final FeedbackModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_ProvideManagerFeedbackApiFactory(FeedbackModule module,
                                                         Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerFeedbackApi get() {
    // Retrofit is resolved lazily on each call. Without an external cache, every get() would build
    // a separate API object.
    return provideManagerFeedbackApi(module, retrofitProvider.get());
  }

  public static FeedbackModule_ProvideManagerFeedbackApiFactory create(FeedbackModule module,
                                                                       Provider<Retrofit> retrofitProvider) {
    return new FeedbackModule_ProvideManagerFeedbackApiFactory(module, retrofitProvider);
  }

  public static IManagerFeedbackApi provideManagerFeedbackApi(FeedbackModule instance,
                                                              Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so the repository never receives a
    // null manager API.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerFeedbackApi(retrofit));
  }
}
