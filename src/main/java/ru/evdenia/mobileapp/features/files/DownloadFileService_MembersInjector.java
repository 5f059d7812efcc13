/*
 * Supplies a DownloadFileService with its files interactor from a Dagger provider: injectMembers
 * fetches a value on each call. The static injectFilesInteractor lets DaggerFilesComponent assign
 * an interactor it already holds.
 */
package ru.evdenia.mobileapp.features.files;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadFileService_MembersInjector implements MembersInjector<DownloadFileService> {
  private final Provider<IFilesInteractor> filesInteractorProvider;

  public DownloadFileService_MembersInjector(Provider<IFilesInteractor> filesInteractorProvider) {
    this.filesInteractorProvider = filesInteractorProvider;
  }

  public static MembersInjector<DownloadFileService> create(
      Provider<IFilesInteractor> filesInteractorProvider) {
    return new DownloadFileService_MembersInjector(filesInteractorProvider);
  }

  @Override
  public void injectMembers(DownloadFileService instance) {
    injectFilesInteractor(instance, filesInteractorProvider.get());
  }

  public static void injectFilesInteractor(DownloadFileService instance,
      IFilesInteractor filesInteractor) {
    // Assigns straight to the field, so it must not be private; any earlier interactor is
    // replaced.
    instance.filesInteractor = filesInteractor;
  }
}
