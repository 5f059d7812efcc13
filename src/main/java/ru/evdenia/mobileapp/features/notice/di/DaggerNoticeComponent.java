/*
 * Assembles the notice feature's object graph: a Builder collects a NoticeModule and a
 * CoreComponentApi, and NoticeComponentImpl wires the module's factories together. The repository
 * draws on two sources: an INoticeApi built from the core component's petrol-pay Retrofit and a
 * NoticeDao taken from its AppDatabase. The API, DAO, repository and interactor are wrapped in
 * DoubleCheck, so each is built once per component. Nothing is created until
 * provideNoticeInteractor is first called, which pulls the chain in dependency order.
 */
package ru.evdenia.mobileapp.features.notice.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;
import ru.evdenia.mobileapp.features.domain.NoticeDao;
import ru.evdenia.mobileapp.features.notice.model.data_source.remote.INoticeApi;
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor;
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNoticeComponent {
  private DaggerNoticeComponent() {
  }

  public static Builder builder() {
    // Entry point; the returned Builder must be given a CoreComponentApi before build succeeds.
    return new Builder();
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      // A null argument fails at once with a NullPointerException; leaving this setter uncalled
      // selects the default module.
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public NoticeComponent build() {
      // An unset module is replaced by a no-argument NoticeModule and stored, so a later build on
      // this Builder reuses it.
      if (noticeModule == null) {
        this.noticeModule = new NoticeModule();
      }
      // The core API has no default; build throws IllegalStateException naming CoreComponentApi
      // when it is missing.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new NoticeComponentImpl(noticeModule, coreComponentApi);
    }
  }

  private static final class NoticeComponentImpl implements NoticeComponent {
    private final NoticeComponentImpl noticeComponentImpl = this;

    private Provider<Retrofit> providePetrolPayRetrofitProvider;

    private Provider<INoticeApi> provideNoticeApiProvider;

    private Provider<AppDatabase> provideAppDataBaseProvider;

    private Provider<NoticeDao> provideNoticeDaoProvider;

    private Provider<INoticeRepository> provideNoticeRepositoryProvider;

    private Provider<INoticeInteractor> provideNoticeInteractorProvider;

    private NoticeComponentImpl(NoticeModule noticeModuleParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(noticeModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NoticeModule noticeModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Each provider is assigned before the factory that receives it, because create captures the
      // current field value and would otherwise keep null.
      this.providePetrolPayRetrofitProvider = new ProvidePetrolPayRetrofitProvider(coreComponentApiParam);
      this.provideNoticeApiProvider = DoubleCheck.provider(NoticeModule_ProvideNoticeApiFactory.create(noticeModuleParam, providePetrolPayRetrofitProvider));
      this.provideAppDataBaseProvider = new ProvideAppDataBaseProvider(coreComponentApiParam);
      // The DAO is memoized, so the database is asked for it only once per component, no matter
      // how often the repository is rebuilt.
      this.provideNoticeDaoProvider = DoubleCheck.provider(NoticeModule_ProvideNoticeDaoFactory.create(noticeModuleParam, provideAppDataBaseProvider));
      this.provideNoticeRepositoryProvider = DoubleCheck.provider(NoticeModule_ProvideNoticeRepositoryFactory.create(noticeModuleParam, provideNoticeApiProvider, provideNoticeDaoProvider));
      this.provideNoticeInteractorProvider = DoubleCheck.provider(NoticeModule_ProvideNoticeInteractorFactory.create(noticeModuleParam, provideNoticeRepositoryProvider));
    }

    @Override
    public INoticeInteractor provideNoticeInteractor() {
      // The first call builds the interactor, repository, API and DAO; later calls return the
      // cached interactor.
      return provideNoticeInteractorProvider.get();
    }

    /**
     * Adapter from CoreComponentApi.providePetrolPayRetrofit to a Provider; it is not memoized,
     * but its only consumer is the cached API provider.
     */
    private static final class ProvidePetrolPayRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvidePetrolPayRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePetrolPayRetrofit());
      }
    }

    /**
     * Adapter from CoreComponentApi.provideAppDataBase to a Provider, read only by the memoized
     * DAO provider.
     */
    private static final class ProvideAppDataBaseProvider implements Provider<AppDatabase> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppDataBaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public AppDatabase get() {
        // A null database from the core component becomes a NullPointerException here instead of
        // reaching provideNoticeDao.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppDataBase());
      }
    }
  }
}
