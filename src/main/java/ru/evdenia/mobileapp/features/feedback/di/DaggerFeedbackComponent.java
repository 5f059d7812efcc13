/*
 * Assembles the feedback feature. Builder takes an optional FeedbackModule and a required
 * CoreComponentApi. The component links providers into a chain: two Retrofit instances from the
 * core component feed three API objects, those feed one repository, and the repository feeds the
 * interactor. The API, repository and interactor providers are memoized per component, so each
 * object is created once, on first demand, starting from provideFeedbackInteractor. The two
 * Retrofit adapters are not memoized and query CoreComponentApi on every get().
 */
package ru.evdenia.mobileapp.features.feedback.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.feedback.model.data_source.IEmployeeFeedbackApi;
import ru.evdenia.mobileapp.features.feedback.model.data_source.IGooglePlayInAppReviewApi;
import ru.evdenia.mobileapp.features.feedback.model.data_source.IManagerFeedbackApi;
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor;
import ru.evdenia.mobileapp.features.feedback.model.repository.IFeedbackRepository;

public final class DaggerFeedbackComponent {
  private DaggerFeedbackComponent() {
  }

  /**
   * Only way to obtain a component, since the constructor is private: set the dependencies, then
   * call build().
   */
  public static DaggerFeedbackComponent.Builder builder() {
    return new DaggerFeedbackComponent.Builder();
  }

  /**
   * Имплементация компонента фичи отзывов
   */
  private static final class FeedbackComponentImpl implements FeedbackComponent {
    private final FeedbackComponentImpl feedbackComponentImpl = this;

    private Provider<IGooglePlayInAppReviewApi> provideGooglePlayInAppApiProvider;

    /**
     * Plain adapters over CoreComponentApi with no caching of their own. They are read only by
     * memoized API providers, so each adapter's get() runs at most once per API object.
     */
    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<IEmployeeFeedbackApi> provideEmployeeFeedbackApiProvider;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IManagerFeedbackApi> provideManagerFeedbackApiProvider;

    private Provider<IFeedbackRepository> provideFeedbackRepositoryProvider;

    private Provider<IFeedbackInteractor> provideFeedbackInteractorProvider;

    private FeedbackComponentImpl(FeedbackModule feedbackModuleParam,
                                  CoreComponentApi coreComponentApiParam) {
      initialize(feedbackModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackModule feedbackModuleParam,
                            final CoreComponentApi coreComponentApiParam) {
      // Order matters: create() stores the provider object it is given, so every provider must be
      // assigned before the factory that uses it. For example, moving the repository line above
      // the API lines would hand it null providers, and the first get() would throw
      // NullPointerException.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideManagerFeedbackApiProvider =
              DoubleCheck.provider(FeedbackModule_ProvideManagerFeedbackApiFactory.create(
              feedbackModuleParam, provideManagerRetrofitProvider));
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApiParam);
      this.provideEmployeeFeedbackApiProvider =
              DoubleCheck.provider(FeedbackModule_ProvideEmployeeFeedbackApiFactory.create(
              feedbackModuleParam, provideEmployeeRetrofitProvider));
      this.provideGooglePlayInAppApiProvider =
              DoubleCheck.provider(FeedbackModule_ProvideGooglePlayInAppApiFactory.create(feedbackModuleParam, this.provideEmployeeRetrofitProvider));
      // The repository needs all three API providers. Its first get() triggers each of them in
      // turn, and each of those in turn calls its Retrofit adapter.
      this.provideFeedbackRepositoryProvider =
              DoubleCheck.provider(FeedbackModule_ProvideFeedbackRepositoryFactory.create(
              feedbackModuleParam, provideManagerFeedbackApiProvider,
              provideEmployeeFeedbackApiProvider, provideGooglePlayInAppApiProvider));
      this.provideFeedbackInteractorProvider =
              DoubleCheck.provider(FeedbackModule_ProvideFeedbackInteractorFactory.create(
              feedbackModuleParam, provideFeedbackRepositoryProvider));
    }

    @Override
    public IFeedbackInteractor provideFeedbackInteractor() {
      // The first call walks the whole chain (interactor, repository, three APIs, Retrofit
      // lookups). Later calls return the cached interactor without touching the core component.
      return this.provideFeedbackInteractorProvider.get();
    }

    /**
     * Adapts CoreComponentApi.provideManagerRetrofit to Provider<Retrofit>. A null Retrofit from
     * the core component throws NullPointerException on get().
     */
    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    /**
     * Same adapter for provideEmployeeRetrofit, with the same null check. Two of the three API
     * providers share this one instance.
     */
    private static final class ProvideEmployeeRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideEmployeeRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideEmployeeRetrofit());
      }
    }
  }

  /**
   * Билдер компонента фичи отзывов
   */
  public static final class Builder {
    private FeedbackModule feedbackModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public DaggerFeedbackComponent.Builder feedbackModule(FeedbackModule feedbackModuleParam) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModuleParam);
      return this;
    }

    public DaggerFeedbackComponent.Builder coreComponentApi(CoreComponentApi coreComponentApiParam) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApiParam);
      return this;
    }

    /**
     * A missing module defaults to a new FeedbackModule. A missing CoreComponentApi throws
     * IllegalStateException, since every Retrofit lookup depends on it.
     */
    public FeedbackComponent build() {
      if (this.feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new DaggerFeedbackComponent.FeedbackComponentImpl(feedbackModule, coreComponentApi);
    }
  }
}
