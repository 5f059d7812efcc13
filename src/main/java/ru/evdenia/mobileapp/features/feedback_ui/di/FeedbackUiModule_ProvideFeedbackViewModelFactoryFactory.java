/*
 * Turns FeedbackUiModule's provider method into a Factory that can be called repeatedly. The
 * instance keeps the module and four dependency providers and resolves them only when get() is
 * called, then passes the values to the module. create() is the usual way to construct it, and the
 * static method lets callers with resolved values skip the providers. Nothing is cached here, so
 * each get() builds a new view-model factory unless the caller wraps this in a memoizing provider.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor;
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory;

public final class FeedbackUiModule_ProvideFeedbackViewModelFactoryFactory implements Factory<FeedbackViewModelFactory> {
  private final FeedbackUiModule module;

  private final Provider<IFeedbackInteractor> feedbackInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<ICmsInteractor> cmsInteractorProvider;

  private final Provider<IAuthPreferences> authPreferencesProvider;

  public FeedbackUiModule_ProvideFeedbackViewModelFactoryFactory(FeedbackUiModule module,
      Provider<IFeedbackInteractor> feedbackInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ICmsInteractor> cmsInteractorProvider,
      Provider<IAuthPreferences> authPreferencesProvider) {
    this.module = module;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.cmsInteractorProvider = cmsInteractorProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  /**
   * Resolves the providers at call time, in the order feedback, account, CMS, auth preferences. A
   * failure in an earlier provider means the later ones are never called.
   */
  @Override
  public FeedbackViewModelFactory get() {
    return provideFeedbackViewModelFactory(module, feedbackInteractorProvider.get(), accountInteractorProvider.get(), cmsInteractorProvider.get(), authPreferencesProvider.get());
  }

  public static FeedbackUiModule_ProvideFeedbackViewModelFactoryFactory create(
      FeedbackUiModule module, Provider<IFeedbackInteractor> feedbackInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ICmsInteractor> cmsInteractorProvider,
      Provider<IAuthPreferences> authPreferencesProvider) {
    // Only stores the references and resolves nothing, so the providers may be lazy adapters whose
    // upstream sources are not ready yet.
    return new FeedbackUiModule_ProvideFeedbackViewModelFactoryFactory(module, feedbackInteractorProvider, accountInteractorProvider, cmsInteractorProvider, authPreferencesProvider);
  }

  public static FeedbackViewModelFactory provideFeedbackViewModelFactory(FeedbackUiModule module,
      IFeedbackInteractor feedbackInteractor, IAccountInteractor accountInteractor,
      ICmsInteractor cmsInteractor, IAuthPreferences authPreferences) {
    // A null from the module throws NullPointerException, so callers of this method and of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideFeedbackViewModelFactory(feedbackInteractor, accountInteractor, cmsInteractor, authPreferences));
  }
}
