/*
 * Supplies the companies feature's Dagger bindings. Interactors wrap repositories, and
 * repositories wrap Retrofit API interfaces plus an ICommonErrorFactory. Companies and
 * manager-bills APIs use the RETROFIT_TYPE_MANAGER Retrofit, while the payment log API uses
 * RETROFIT_TYPE_EMPLOYEE. Both named Retrofit instances and the error factory must therefore come
 * from CoreComponentApi, the component's only dependency. Every binding is FeatureScope, so one
 * component instance hands out a single shared object per type.
 */
package ru.evdenia.mobileapp.features.companies.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.companies.interactor.CompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ManagerBillsInteractor
import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi
import ru.evdenia.mobileapp.features.companies.model.data_source.ILogPaymentApi
import ru.evdenia.mobileapp.features.companies.model.data_source.IManagerBillsApi
import ru.evdenia.mobileapp.features.companies.model.repository.CompaniesRepository
import ru.evdenia.mobileapp.features.companies.model.repository.ICompaniesRepository
import ru.evdenia.mobileapp.features.companies.model.repository.IManagerBillsRepository
import ru.evdenia.mobileapp.features.companies.model.repository.ManagerBillsRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class CompaniesModule {

    /**
     * Dagger resolves the repository parameter through provideCompaniesRepository below.
     */
    @FeatureScope
    @Provides
    fun provideCompaniesInteractor(
        repository: ICompaniesRepository,
    ): ICompaniesInteractor {
        return CompaniesInteractor(repository)
    }

    @FeatureScope
    @Provides
    fun provideCompaniesRepository(
        companiesApi: ICompaniesApi,
        errorFactory: ICommonErrorFactory,
    ): ICompaniesRepository {
        return CompaniesRepository(
            companiesApi,
            errorFactory,
        )
    }

    @FeatureScope
    @Provides
    fun provideCompaniesApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit,
    ): ICompaniesApi {
        return retrofit.create(ICompaniesApi::class.java)
    }

    /**
     * ILogPaymentApi is not exposed through CompaniesComponentApi. Its only consumer here is the
     * manager-bills repository.
     */
    @FeatureScope
    @Provides
    fun provideLogPaymentApi(
        @Named("RETROFIT_TYPE_EMPLOYEE") retrofit: Retrofit,
    ): ILogPaymentApi {
        return retrofit.create(ILogPaymentApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideManagerBillsInteractor(
        repository: IManagerBillsRepository,
    ): IManagerBillsInteractor {
        return ManagerBillsInteractor(repository)
    }

    /**
     * The manager-bills repository needs two APIs from different named Retrofit instances.
     */
    @FeatureScope
    @Provides
    fun provideManagerBillsRepository(
        managerBillsApi: IManagerBillsApi,
        logPaymentApi: ILogPaymentApi,
        errorFactory: ICommonErrorFactory,
    ): IManagerBillsRepository {
        return ManagerBillsRepository(
            managerBillsApi,
            logPaymentApi,
            errorFactory,
        )
    }

    @FeatureScope
    @Provides
    fun provideManagerBillsApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit,
    ): IManagerBillsApi {
        return retrofit.create(IManagerBillsApi::class.java)
    }
}
