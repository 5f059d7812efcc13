/*
 * Produces IFeedbackInteractor by asking the repository provider for a repository and passing it
 * to the module. This is the last step of the feedback chain. Because the component wraps this
 * factory in DoubleCheck, one interactor exists per component.
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor;
import ru.evdenia.mobileapp.features.feedback.model.repository.IFeedbackRepository;

/**
 * Провайдер интерактора фичи отзывов
 */
public final class FeedbackModule_ProvideFeedbackInteractorFactory implements Factory<IFeedbackInteractor> {
  private final FeedbackModule module;

  private final Provider<IFeedbackRepository> feedbackRepositoryProvider;

  public FeedbackModule_ProvideFeedbackInteractorFactory(FeedbackModule module,
                                                         Provider<IFeedbackRepository> feedbackRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public IFeedbackInteractor get() {
    // Calling the repository provider here can cascade through the API and Retrofit providers if
    // they have not yet been created.
    return provideFeedbackInteractor(module, feedbackRepositoryProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackInteractorFactory create(FeedbackModule module,
                                                                       Provider<IFeedbackRepository> feedbackRepositoryProvider) {
    return new FeedbackModule_ProvideFeedbackInteractorFactory(module, feedbackRepositoryProvider);
  }

  public static IFeedbackInteractor provideFeedbackInteractor(FeedbackModule instance,
                                                              IFeedbackRepository feedbackRepository) {
    // Guards against a null interactor from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractor(feedbackRepository));
  }
}
