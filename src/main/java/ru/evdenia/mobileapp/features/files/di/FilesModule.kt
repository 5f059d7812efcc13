/*
 * Builds the files feature chain: Retrofit creates IFilesApi, FilesRepository wraps that API, and
 * FilesInteractor wraps the download use case from FilesUseCaseModule. Every binding is
 * @FeatureScope, so each component holds a single instance of each.
 */
package ru.evdenia.mobileapp.features.files.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.files.model.data_source.remote.IFilesApi
import ru.evdenia.mobileapp.features.files.model.interactor.FilesInteractor
import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor
import ru.evdenia.mobileapp.features.files.model.repository.FilesRepository
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class FilesModule {

    /**
     * Neither files module provides a Retrofit, so an instance qualified with exactly this name
     * must be available from the core dependency.
     */
    @Provides
    @FeatureScope
    fun provideFilesApi(@Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit): IFilesApi =
        retrofit.create(IFilesApi::class.java)

    @Provides
    @FeatureScope
    fun provideFilesRepository(fileApi: IFilesApi): IFilesRepository =
        FilesRepository(fileApi)

    /**
     * The interactor reaches the repository only indirectly, through the use case it wraps.
     */
    @Provides
    @FeatureScope
    fun provideFilesInteractor(downloadFileIntoDownloadsUseCase: IDownloadFileUseCase): IFilesInteractor =
        FilesInteractor(downloadFileIntoDownloadsUseCase)
}
