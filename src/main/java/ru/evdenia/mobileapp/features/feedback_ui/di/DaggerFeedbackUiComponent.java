/*
 * Builds the feedback screen's object graph from four upstream component APIs and an optional
 * FeedbackUiModule. It then hands out a FeedbackViewModelFactory and an ErrorUiResolver and fills
 * both fragment types with them. Callers go through builder(), set every required API and call
 * build(). The resulting component wraps each API in a small Provider adapter, feeds those
 * adapters into the module's factory, and memoizes that factory with DoubleCheck, so one
 * view-model factory exists per component. The error resolver is not cached and is requested from
 * the core UI API on every use.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.feedback.di.FeedbackComponentApi;
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor;
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFragment;
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFragment_MembersInjector;
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackThemeFragment;
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackThemeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory;

public final class DaggerFeedbackUiComponent {
  private DaggerFeedbackUiComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, so separate builds yield independent components with
   * separate view-model factories.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FeedbackUiModule feedbackUiModule;

    private CoreUiComponentApi coreUiComponentApi;

    private AuthComponentApi authComponentApi;

    private FeedbackComponentApi feedbackComponentApi;

    private CmsComponentApi cmsComponentApi;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException right away, so a missing value shows up at the call
     * site rather than later in build().
     */
    public Builder feedbackUiModule(FeedbackUiModule feedbackUiModule) {
      this.feedbackUiModule = Preconditions.checkNotNull(feedbackUiModule);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder feedbackComponentApi(FeedbackComponentApi feedbackComponentApi) {
      this.feedbackComponentApi = Preconditions.checkNotNull(feedbackComponentApi);
      return this;
    }

    public Builder cmsComponentApi(CmsComponentApi cmsComponentApi) {
      this.cmsComponentApi = Preconditions.checkNotNull(cmsComponentApi);
      return this;
    }

    public FeedbackUiComponent build() {
      // The module is optional: when it is never set, build() uses a default instance instead of
      // failing.
      if (feedbackUiModule == null) {
        this.feedbackUiModule = new FeedbackUiModule();
      }
      // Each unset API makes build() throw IllegalStateException naming that class, checked in
      // this order, so the first missing API is the one reported.
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(feedbackComponentApi, FeedbackComponentApi.class);
      Preconditions.checkBuilderRequirement(cmsComponentApi, CmsComponentApi.class);
      return new FeedbackUiComponentImpl(feedbackUiModule, coreUiComponentApi, authComponentApi, feedbackComponentApi, cmsComponentApi);
    }
  }

  /**
   * Lives as long as the caller keeps it, and its memoized view-model factory lives exactly that
   * long.
   */
  private static final class FeedbackUiComponentImpl implements FeedbackUiComponent {
    private final FeedbackUiComponentImpl feedbackUiComponentImpl = this;

    private Provider<IFeedbackInteractor> provideFeedbackInteractorProvider;

    private Provider<FeedbackViewModelFactory> provideFeedbackViewModelFactoryProvider;

    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<ICmsInteractor> provideCmsInteractorProvider;

    private Provider<IAuthPreferences> provideAuthPreferencesProvider;

    private FeedbackUiComponentImpl(FeedbackUiModule feedbackUiModule,
        CoreUiComponentApi coreUiComponentApiParam, AuthComponentApi authComponentApi,
        FeedbackComponentApi feedbackComponentApi, CmsComponentApi cmsComponentApi) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(feedbackUiModule, coreUiComponentApiParam, authComponentApi, feedbackComponentApi, cmsComponentApi);
    }

    private void initialize(final FeedbackUiModule feedbackUiModule,
        final CoreUiComponentApi coreUiComponentApiParam, final AuthComponentApi authComponentApi,
        final FeedbackComponentApi feedbackComponentApi, final CmsComponentApi cmsComponentApi) {
      // The four adapters must exist before the next line, because the factory captures their
      // references; moving the factory above them would capture null providers.
      this.provideFeedbackInteractorProvider = new ProvideFeedbackInteractorProvider(feedbackComponentApi);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApi);
      this.provideCmsInteractorProvider = new ProvideCmsInteractorProvider(cmsComponentApi);
      this.provideAuthPreferencesProvider = new ProvideAuthPreferencesProvider(authComponentApi);
      // DoubleCheck runs the wrapped factory on the first get() only and returns that same
      // instance afterwards, so both fragments and provideFeedbackViewModelFactory() share one
      // object per component.
      this.provideFeedbackViewModelFactoryProvider = DoubleCheck.provider(FeedbackUiModule_ProvideFeedbackViewModelFactoryFactory.create(feedbackUiModule, provideFeedbackInteractorProvider, provideAccountInteractorProvider, provideCmsInteractorProvider, provideAuthPreferencesProvider));
    }

    @Override
    public FeedbackViewModelFactory provideFeedbackViewModelFactory() {
      return provideFeedbackViewModelFactoryProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // Unlike the view-model factory, this asks the core UI API each time, and a null result
      // throws NullPointerException instead of being returned.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    @Override
    public void inject(FeedbackThemeFragment feedbackThemeFragment) {
      injectFeedbackThemeFragment(feedbackThemeFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    private FeedbackThemeFragment injectFeedbackThemeFragment(FeedbackThemeFragment instance) {
      // Setting fields through the members injector means the fragment must already exist, and the
      // fields are usable only after inject() returns; the first injection also triggers creation
      // of the shared view-model factory.
      FeedbackThemeFragment_MembersInjector.injectViewModelFactory(instance, provideFeedbackViewModelFactoryProvider.get());
      FeedbackThemeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      // Uses the same memoized factory as the theme fragment, so both screens share one
      // FeedbackViewModelFactory within a component.
      FeedbackFragment_MembersInjector.injectViewModelFactory(instance, provideFeedbackViewModelFactoryProvider.get());
      FeedbackFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Adapts one API method to a Provider without caching, so every get() reaches the upstream
     * component. In this graph it runs only when the memoized factory is first built.
     */
    private static final class ProvideFeedbackInteractorProvider implements Provider<IFeedbackInteractor> {
      private final FeedbackComponentApi feedbackComponentApi;

      ProvideFeedbackInteractorProvider(FeedbackComponentApi feedbackComponentApi) {
        this.feedbackComponentApi = feedbackComponentApi;
      }

      @Override
      public IFeedbackInteractor get() {
        // A null from the upstream component throws NullPointerException here, before it can reach
        // the view-model factory.
        return Preconditions.checkNotNullFromComponent(feedbackComponentApi.provideFeedbackInteractor());
      }
    }

    private static final class ProvideCmsInteractorProvider implements Provider<ICmsInteractor> {
      private final CmsComponentApi cmsComponentApi;

      ProvideCmsInteractorProvider(CmsComponentApi cmsComponentApi) {
        this.cmsComponentApi = cmsComponentApi;
      }

      @Override
      public ICmsInteractor get() {
        return Preconditions.checkNotNullFromComponent(cmsComponentApi.provideCmsInteractor());
      }
    }

    private static final class ProvideAuthPreferencesProvider implements Provider<IAuthPreferences> {
      private final AuthComponentApi authComponentApi;

      ProvideAuthPreferencesProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAuthPreferences get() {
        // Like the other adapters, this defers the upstream lookup until get(), so building the
        // component never touches the auth component's preferences.
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAuthPreferences());
      }
    }

    private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAccountInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
      }
    }
  }
}
