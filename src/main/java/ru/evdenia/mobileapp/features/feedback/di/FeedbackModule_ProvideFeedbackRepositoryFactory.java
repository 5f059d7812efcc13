/*
 * Builds IFeedbackRepository from three API objects: manager, employee and in-app review. The
 * factory stores one provider for each, resolves all three only when get() runs, and passes them
 * to the module in a fixed order. The component memoizes the result, so the repository and the
 * three APIs it receives are each created once per component.
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.feedback.model.data_source.IEmployeeFeedbackApi;
import ru.evdenia.mobileapp.features.feedback.model.data_source.IGooglePlayInAppReviewApi;
import ru.evdenia.mobileapp.features.feedback.model.data_source.IManagerFeedbackApi;
import ru.evdenia.mobileapp.features.feedback.model.repository.IFeedbackRepository;

/**
 * Провайдер репозитория фичи отзывов
 */
public final class FeedbackModule_ProvideFeedbackRepositoryFactory implements Factory<IFeedbackRepository> {
  private final FeedbackModule module;

  private final Provider<IManagerFeedbackApi> managerFeedbackApiProvider;

  private final Provider<IEmployeeFeedbackApi> employeeFeedbackApiProvider;

  private final Provider<IGooglePlayInAppReviewApi> googlePlayInAppReviewApiProvider;

  /**
   * Providers are stored, not resolved, so constructing the factory creates no API objects and
   * needs no network setup yet.
   */
  public FeedbackModule_ProvideFeedbackRepositoryFactory(FeedbackModule module,
      Provider<IManagerFeedbackApi> managerFeedbackApiProvider,
      Provider<IEmployeeFeedbackApi> employeeFeedbackApiProvider,
      Provider<IGooglePlayInAppReviewApi> googlePlayInAppReviewApiProvider) {
    this.module = module;
    this.managerFeedbackApiProvider = managerFeedbackApiProvider;
    this.employeeFeedbackApiProvider = employeeFeedbackApiProvider;
    this.googlePlayInAppReviewApiProvider = googlePlayInAppReviewApiProvider;
  }

  @Override
  public IFeedbackRepository get() {
    // Arguments are evaluated left to right: manager API first, then employee, then in-app review.
    // If one provider throws, the ones after it are not called.
    return provideFeedbackRepository(module, managerFeedbackApiProvider.get(), employeeFeedbackApiProvider.get(), googlePlayInAppReviewApiProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackRepositoryFactory create(FeedbackModule module,
      Provider<IManagerFeedbackApi> managerFeedbackApiProvider,
      Provider<IEmployeeFeedbackApi> employeeFeedbackApiProvider,
      Provider<IGooglePlayInAppReviewApi> googlePlayInAppReviewApiProvider) {
    return new FeedbackModule_ProvideFeedbackRepositoryFactory(module, managerFeedbackApiProvider, employeeFeedbackApiProvider, googlePlayInAppReviewApiProvider);
  }

  public static IFeedbackRepository provideFeedbackRepository(FeedbackModule instance,
      IManagerFeedbackApi managerFeedbackApi, IEmployeeFeedbackApi employeeFeedbackApi,
      IGooglePlayInAppReviewApi googlePlayInAppReviewApi) {
    // The three APIs go to the module in the same order as the parameters. A null repository
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFeedbackRepository(managerFeedbackApi, employeeFeedbackApi, googlePlayInAppReviewApi));
  }
}
