/*
 * Binds the download use case to an Android Context and the repository from FilesModule; the
 * Context must come from CoreComponentApi because no files module provides it.
 */
package ru.evdenia.mobileapp.features.files.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository
import ru.evdenia.mobileapp.features.files.model.use_case.DownloadFileIntoDownloadsUseCase
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class FilesUseCaseModule {

    /**
     * Scoped, so the interactor and any other consumer receive the same use case instance.
     */
    @Provides
    @FeatureScope
    fun provideDownloadFileIntoDownloadsUseCase(
        context: Context,
        repository: IFilesRepository
    ): IDownloadFileUseCase = DownloadFileIntoDownloadsUseCase(context, repository)

}
