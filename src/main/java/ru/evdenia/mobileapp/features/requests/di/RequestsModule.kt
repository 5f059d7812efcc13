/*
 * Binds the requests feature's chain: a Retrofit API interface feeds RequestsRepository, which
 * together with the common error factory feeds RequestsInteractor. Every provider is
 * @FeatureScope, so one component builds each object at most once and then reuses it.
 */
package ru.evdenia.mobileapp.features.requests.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.requests.model.data_source.remote.IRequestsApi
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.RequestsInteractor
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository
import ru.evdenia.mobileapp.features.requests.model.repository.RequestsRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
internal class RequestsModule {

    @Provides
    @FeatureScope
    fun provideRequestsInteractor(
        requestsRepository: IRequestsRepository,
        errorFactory: ICommonErrorFactory
    ): IRequestsInteractor {
        return RequestsInteractor(requestsRepository, errorFactory)
    }

    @Provides
    @FeatureScope
    fun provideRequestsRepository(
        requestsApi: IRequestsApi
    ): IRequestsRepository {
        return RequestsRepository(requestsApi)
    }

    /**
     * Uses the Retrofit instance bound under that name, which must reach this component through
     * CoreComponentApi; Retrofit.create generates the IRequestsApi implementation from the
     * interface's annotations.
     */
    @Provides
    @FeatureScope
    fun provideRequestsApi(
        @Named("RETROFIT_TYPE_MANAGER") managerRetrofit: Retrofit
    ): IRequestsApi {
        return managerRetrofit.create(IRequestsApi::class.java)
    }

}
