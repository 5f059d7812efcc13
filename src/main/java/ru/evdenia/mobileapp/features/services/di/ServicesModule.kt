/*
 * Provides the services feature's chain of objects: Retrofit creates IServicesApi, which goes with
 * an ICommonErrorFactory into ServicesRepository, and the repository goes into ServicesInteractor.
 * Every binding is FeatureScope, so each ServicesComponent instance holds one of each.
 */
package ru.evdenia.mobileapp.features.services.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope
import ru.evdenia.mobileapp.features.services.model.data_source.remote.IServicesApi
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.impl.ServicesInteractor
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository
import ru.evdenia.mobileapp.features.services.model.repository.impl.ServicesRepository

@Module
class ServicesModule {

    @Provides
    @FeatureScope
    fun provideServicesInteractor(
        repository: IServicesRepository
    ): IServicesInteractor {
        return ServicesInteractor(repository)
    }

    @Provides
    @FeatureScope
    fun provideServicesRepository(
        servicesApi: IServicesApi,
        errorFactory: ICommonErrorFactory
    ): IServicesRepository {
        return ServicesRepository(servicesApi, errorFactory)
    }

    /**
     * Takes the Retrofit instance qualified as RETROFIT_TYPE_MANAGER. Neither it nor
     * ICommonErrorFactory is provided in this module, so the component has to obtain both from
     * CoreComponentApi.
     */
    @Provides
    @FeatureScope
    fun provideServicesApi(
        @Named("RETROFIT_TYPE_MANAGER")
        retrofit: Retrofit
    ) : IServicesApi {
        return retrofit.create(IServicesApi::class.java)
    }

}
