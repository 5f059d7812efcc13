/*
 * Builds the download use case from FilesUseCaseModule, combining an Android Context with a files
 * repository. get() fetches both from their providers and then passes them to the module. In
 * DaggerFilesComponent the context comes straight from the core component and the repository from
 * a cached provider, and this factory is itself wrapped in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.files.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository;
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesUseCaseModule_ProvideDownloadFileIntoDownloadsUseCaseFactory implements Factory<IDownloadFileUseCase> {
  private final FilesUseCaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IFilesRepository> repositoryProvider;

  public FilesUseCaseModule_ProvideDownloadFileIntoDownloadsUseCaseFactory(
      FilesUseCaseModule module, Provider<Context> contextProvider,
      Provider<IFilesRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDownloadFileUseCase get() {
    // Java evaluates the arguments left to right, so the context is requested before the
    // repository, and a failure in the context provider stops the repository from being requested.
    return provideDownloadFileIntoDownloadsUseCase(module, contextProvider.get(), repositoryProvider.get());
  }

  public static FilesUseCaseModule_ProvideDownloadFileIntoDownloadsUseCaseFactory create(
      FilesUseCaseModule module, Provider<Context> contextProvider,
      Provider<IFilesRepository> repositoryProvider) {
    return new FilesUseCaseModule_ProvideDownloadFileIntoDownloadsUseCaseFactory(module, contextProvider, repositoryProvider);
  }

  public static IDownloadFileUseCase provideDownloadFileIntoDownloadsUseCase(
      FilesUseCaseModule instance, Context context, IFilesRepository repository) {
    // A null use case from the module becomes a NullPointerException here rather than a null
    // result.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFileIntoDownloadsUseCase(context, repository));
  }
}
