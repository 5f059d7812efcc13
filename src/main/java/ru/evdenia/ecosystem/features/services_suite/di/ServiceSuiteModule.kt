/*
 * Supplies the services suite's Dagger bindings. MockServicesData and the CMS interactor feed
 * ServicesInformationRepository, which backs ServicesInformationInteractor, while
 * RequestEcoSystemInteractor is built from the requests repository and the common error factory.
 * Every provider is FeatureScope, so each object is made once per component instance and shared by
 * whatever depends on it.
 */
package ru.evdenia.ecosystem.features.services_suite.di

import dagger.Module
import dagger.Provides

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.RequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.ServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite.repository.IServicesInformationRepository
import ru.evdenia.ecosystem.features.services_suite.repository.MockServicesData
import ru.evdenia.ecosystem.features.services_suite.repository.ServicesInformationRepository
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class ServiceSuiteModule {
    /**
     * This is the only MockServicesData provider here, and the repository provider takes its
     * result as a parameter.
     */
    @Provides
    @FeatureScope
    fun provideMockServicesData(): MockServicesData {
        return MockServicesData()
    }

    /**
     * ICmsInteractor has no provider in this module, so Dagger must resolve it through one of the
     * component's dependency APIs.
     */
    @Provides
    @FeatureScope
    fun provideServicesInformationRepository(
        servicesData: MockServicesData,
        cmsInteractor: ICmsInteractor
    ): IServicesInformationRepository {
        return ServicesInformationRepository(servicesData, cmsInteractor)
    }

    @Provides
    @FeatureScope
    fun provideServicesInformationInteractor(
        servicesInformationRepository: IServicesInformationRepository
    ): IServicesInformationInteractor {
        return ServicesInformationInteractor(servicesInformationRepository)
    }

    /**
     * IRequestsRepository and ICommonErrorFactory are not provided in this module and must be
     * exposed by the component's dependencies.
     */
    @Provides
    @FeatureScope
    fun provideRequestEcoSystemInteractor(
        requestsRepository: IRequestsRepository,
        errorFactory: ICommonErrorFactory
    ): IRequestEcoSystemInteractor {
        return RequestEcoSystemInteractor(requestsRepository, errorFactory)
    }
}
