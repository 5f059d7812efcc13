/*
 * Turns FilesModule.provideFilesRepository into a Factory that asks its provider for an IFilesApi
 * on each get() and passes it to the module. create and the static provideFilesRepository let a
 * component build the factory or call the module directly.
 */
package ru.evdenia.mobileapp.features.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.files.model.data_source.remote.IFilesApi;
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesModule_ProvideFilesRepositoryFactory implements Factory<IFilesRepository> {
  private final FilesModule module;

  private final Provider<IFilesApi> fileApiProvider;

  public FilesModule_ProvideFilesRepositoryFactory(FilesModule module,
      Provider<IFilesApi> fileApiProvider) {
    this.module = module;
    this.fileApiProvider = fileApiProvider;
  }

  @Override
  public IFilesRepository get() {
    return provideFilesRepository(module, fileApiProvider.get());
  }

  public static FilesModule_ProvideFilesRepositoryFactory create(FilesModule module,
      Provider<IFilesApi> fileApiProvider) {
    return new FilesModule_ProvideFilesRepositoryFactory(module, fileApiProvider);
  }

  public static IFilesRepository provideFilesRepository(FilesModule instance, IFilesApi fileApi) {
    // Rejects a null repository from the module with a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesRepository(fileApi));
  }
}
