/*
 * Wraps FilesModule.provideFilesInteractor as a Factory: each get() pulls a download use case from
 * its provider and asks the module for an interactor built on it. Nothing is cached here;
 * DaggerFilesComponent wraps this factory in DoubleCheck, so the module method runs once per
 * component.
 */
package ru.evdenia.mobileapp.features.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor;
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesModule_ProvideFilesInteractorFactory implements Factory<IFilesInteractor> {
  private final FilesModule module;

  private final Provider<IDownloadFileUseCase> downloadFileIntoDownloadsUseCaseProvider;

  public FilesModule_ProvideFilesInteractorFactory(FilesModule module,
      Provider<IDownloadFileUseCase> downloadFileIntoDownloadsUseCaseProvider) {
    this.module = module;
    this.downloadFileIntoDownloadsUseCaseProvider = downloadFileIntoDownloadsUseCaseProvider;
  }

  @Override
  public IFilesInteractor get() {
    // The use case is requested before the module is called, so a failure anywhere in the use-case
    // chain surfaces here before any interactor is made.
    return provideFilesInteractor(module, downloadFileIntoDownloadsUseCaseProvider.get());
  }

  public static FilesModule_ProvideFilesInteractorFactory create(FilesModule module,
      Provider<IDownloadFileUseCase> downloadFileIntoDownloadsUseCaseProvider) {
    return new FilesModule_ProvideFilesInteractorFactory(module, downloadFileIntoDownloadsUseCaseProvider);
  }

  public static IFilesInteractor provideFilesInteractor(FilesModule instance,
      IDownloadFileUseCase downloadFileIntoDownloadsUseCase) {
    // A null interactor from the module raises a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesInteractor(downloadFileIntoDownloadsUseCase));
  }
}
