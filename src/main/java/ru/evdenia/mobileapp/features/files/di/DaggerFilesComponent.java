/*
 * Builds the files feature's dependency graph: a Builder collects two optional modules and one
 * required CoreComponentApi, and build() hands them to FilesComponentImpl, which wires a chain of
 * providers once in its constructor. Data flows from the core Retrofit to the files API, then to
 * the repository, which joins the app Context in the download use case, which in turn feeds the
 * interactor. The four feature-level providers are wrapped in DoubleCheck, so each object is
 * created on first request and then shared by provideDownloadFileInteractor and inject.
 */
package ru.evdenia.mobileapp.features.files.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.files.DownloadFileService;
import ru.evdenia.mobileapp.features.files.DownloadFileService_MembersInjector;
import ru.evdenia.mobileapp.features.files.model.data_source.remote.IFilesApi;
import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor;
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository;
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFilesComponent {
  private DaggerFilesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FilesModule filesModule;

    private FilesUseCaseModule filesUseCaseModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder filesModule(FilesModule filesModule) {
      // Null is rejected here with a NullPointerException rather than taken as "use the default";
      // calling a setter again replaces the earlier value.
      this.filesModule = Preconditions.checkNotNull(filesModule);
      return this;
    }

    public Builder filesUseCaseModule(FilesUseCaseModule filesUseCaseModule) {
      this.filesUseCaseModule = Preconditions.checkNotNull(filesUseCaseModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * Unset modules fall back to their no-argument constructors, but the core API has no default:
     * checkBuilderRequirement throws IllegalStateException when coreComponentApi was never set.
     */
    public FilesComponent build() {
      if (filesModule == null) {
        this.filesModule = new FilesModule();
      }
      if (filesUseCaseModule == null) {
        this.filesUseCaseModule = new FilesUseCaseModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new FilesComponentImpl(filesModule, filesUseCaseModule, coreComponentApi);
    }
  }

  private static final class FilesComponentImpl implements FilesComponent {
    private final FilesComponentImpl filesComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IFilesApi> provideFilesApiProvider;

    private Provider<IFilesRepository> provideFilesRepositoryProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<IDownloadFileUseCase> provideDownloadFileIntoDownloadsUseCaseProvider;

    private Provider<IFilesInteractor> provideFilesInteractorProvider;

    private FilesComponentImpl(FilesModule filesModuleParam,
        FilesUseCaseModule filesUseCaseModuleParam, CoreComponentApi coreComponentApiParam) {

      initialize(filesModuleParam, filesUseCaseModuleParam, coreComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilesModule filesModuleParam,
        final FilesUseCaseModule filesUseCaseModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Order matters: each provider is passed to the next factory as it is created, so moving a
      // line above its dependency would hand that factory a null provider.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      // DoubleCheck keeps the first result, so the uncached Retrofit provider beneath it is
      // queried only when the API is first needed.
      this.provideFilesApiProvider = DoubleCheck.provider(FilesModule_ProvideFilesApiFactory.create(filesModuleParam, provideManagerRetrofitProvider));
      this.provideFilesRepositoryProvider = DoubleCheck.provider(FilesModule_ProvideFilesRepositoryFactory.create(filesModuleParam, provideFilesApiProvider));
      // Not cached either, but its only consumer is the cached use-case provider, so in this graph
      // the core context is read once.
      this.provideAppContextProvider = new ProvideAppContextProvider(coreComponentApiParam);
      this.provideDownloadFileIntoDownloadsUseCaseProvider = DoubleCheck.provider(FilesUseCaseModule_ProvideDownloadFileIntoDownloadsUseCaseFactory.create(filesUseCaseModuleParam, provideAppContextProvider, provideFilesRepositoryProvider));
      this.provideFilesInteractorProvider = DoubleCheck.provider(FilesModule_ProvideFilesInteractorFactory.create(filesModuleParam, provideDownloadFileIntoDownloadsUseCaseProvider));
    }

    @Override
    public IFilesInteractor provideDownloadFileInteractor() {
      // Returns one interactor instance on every call, built lazily the first time through the
      // whole chain.
      return provideFilesInteractorProvider.get();
    }

    @Override
    public void inject(DownloadFileService downloadFileService) {
      injectDownloadFileService(downloadFileService);
    }

    private DownloadFileService injectDownloadFileService(DownloadFileService instance) {
      // Uses the cached interactor, so a service injected here and any caller of
      // provideDownloadFileInteractor hold the same object.
      DownloadFileService_MembersInjector.injectFilesInteractor(instance, provideFilesInteractorProvider.get());
      return instance;
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // Asks the core component on every call; a null from it becomes a NullPointerException
        // here.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    private static final class ProvideAppContextProvider implements Provider<Context> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppContextProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppContext());
      }
    }
  }
}
