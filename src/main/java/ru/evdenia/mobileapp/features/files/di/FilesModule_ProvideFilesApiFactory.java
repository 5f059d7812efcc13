/*
 * Adapts FilesModule.provideFilesApi to Dagger's Factory: get() fetches a Retrofit from its
 * provider on each call and passes it to the module. The static provideFilesApi does the same for
 * a caller that already has a Retrofit.
 */
package ru.evdenia.mobileapp.features.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.files.model.data_source.remote.IFilesApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesModule_ProvideFilesApiFactory implements Factory<IFilesApi> {
  private final FilesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FilesModule_ProvideFilesApiFactory(FilesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IFilesApi get() {
    return provideFilesApi(module, retrofitProvider.get());
  }

  public static FilesModule_ProvideFilesApiFactory create(FilesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FilesModule_ProvideFilesApiFactory(module, retrofitProvider);
  }

  public static IFilesApi provideFilesApi(FilesModule instance, Retrofit retrofit) {
    // A null returned by the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesApi(retrofit));
  }
}
