/*
 * Exposes the requests interactor and repository that the requests component provides, so other
 * code can obtain them through this interface alone.
 */
package ru.evdenia.mobileapp.features.requests.di

import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository

interface RequestsComponentApi {
    fun provideRequestsInteractor(): IRequestsInteractor
    fun provideRequestsRepository(): IRequestsRepository
}
