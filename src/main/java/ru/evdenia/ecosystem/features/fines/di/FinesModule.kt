/*
 * Wires the fines chain: the Retrofit API, a repository over that API, and an interactor over the
 * repository. Each provider is marked @FeatureScope, so one instance is shared within a component.
 */
package ru.evdenia.ecosystem.features.fines.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.ecosystem.features.fines.data_source.remote.IFinesApi
import ru.evdenia.ecosystem.features.fines.interactor.FinesInteractor
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines.repository.FinesRepository
import ru.evdenia.ecosystem.features.fines.repository.IFinesRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class FinesModule {

    /**
     * The API is built from the Retrofit instance bound under the name "RETROFIT_TYPE_MANAGER", so
     * that binding fixes its client and base URL.
     */
    @Provides
    @FeatureScope
    fun provideFinesApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit
    ): IFinesApi = retrofit.create(IFinesApi::class.java)

    /**
     * The repository also receives the shared common error factory.
     */
    @Provides
    @FeatureScope
    fun provideFinesRepository(
        finesApi: IFinesApi,
        errorFactory: ICommonErrorFactory
    ): IFinesRepository {
        return FinesRepository(
            finesApi = finesApi,
            errorFactory = errorFactory
        )
    }

    @Provides
    @FeatureScope
    fun provideFinesInteractor(
        finesRepository: IFinesRepository,
    ): IFinesInteractor {
        return FinesInteractor(
            finesRepository = finesRepository
        )
    }
}
