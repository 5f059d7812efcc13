/*
 * Outward contract of the files component: it hands out the interactor and fills the injected
 * members of DownloadFileService.
 */
package ru.evdenia.mobileapp.features.files.di

import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor

interface FilesComponentApi {

    fun provideDownloadFileInteractor(): IFilesInteractor

    fun inject(downloadFileService: DownloadFileService)

}
