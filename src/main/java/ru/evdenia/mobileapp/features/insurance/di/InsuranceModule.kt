/*
 * Wires the insurance feature in layers for OSAGO and cargo alike: a Retrofit API proxy feeds a
 * repository, which feeds an interactor. Each binding is FeatureScope, so one component instance
 * holds a single API, repository, interactor and error factory per kind. Both repositories share
 * the same InsuranceErrorFactory. The Retrofit instance is not provided here; it must come from
 * CoreComponentApi under the "RETROFIT_TYPE_MANAGER" name.
 */
package ru.evdenia.mobileapp.features.insurance.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.ICargoInsuranceApi
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.IOsagoInsuranceApi
import ru.evdenia.mobileapp.features.insurance.model.error.InsuranceErrorFactory
import ru.evdenia.mobileapp.features.insurance.model.interactor.CargoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.OsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.repository.CargoInsuranceRepository
import ru.evdenia.mobileapp.features.insurance.model.repository.ICargoInsuranceRepository
import ru.evdenia.mobileapp.features.insurance.model.repository.IOsagoInsuranceRepository
import ru.evdenia.mobileapp.features.insurance.model.repository.OsagoInsuranceRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class InsuranceModule {
    /**
     * The qualifier picks one Retrofit binding; if CoreComponentApi exposes none under this name,
     * Dagger fails at compile time. retrofit.create builds a proxy that turns interface calls into
     * HTTP requests against that Retrofit's base URL.
     */
    @FeatureScope
    @Provides
    fun provideOsagoInsuranceApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit
    ): IOsagoInsuranceApi = retrofit.create(IOsagoInsuranceApi::class.java)

    /**
     * Requests go through the API proxy, and errorFactory is handed to the repository alongside
     * it.
     */
    @FeatureScope
    @Provides
    fun provideOsagoInsuranceRepository(
        osagoInsuranceApi: IOsagoInsuranceApi,
        errorFactory: InsuranceErrorFactory
    ): IOsagoInsuranceRepository = OsagoInsuranceRepository(osagoInsuranceApi, errorFactory)

    @FeatureScope
    @Provides
    fun provideOsagoInsuranceInteractor(
        insuranceRepository: IOsagoInsuranceRepository
    ): IOsagoInsuranceInteractor = OsagoInsuranceInteractor(insuranceRepository)

    /**
     * Uses the same named Retrofit as the OSAGO API, so both share its base URL and client.
     */
    @FeatureScope
    @Provides
    fun provideCargoInsuranceApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit
    ): ICargoInsuranceApi = retrofit.create(ICargoInsuranceApi::class.java)

    @FeatureScope
    @Provides
    fun provideCargoInsuranceRepository(
        cargoInsuranceApi: ICargoInsuranceApi,
        errorFactory: InsuranceErrorFactory
    ): ICargoInsuranceRepository = CargoInsuranceRepository(cargoInsuranceApi, errorFactory)

    @FeatureScope
    @Provides
    fun provideCargoInsuranceInteractor(
        insuranceRepository: ICargoInsuranceRepository
    ): ICargoInsuranceInteractor = CargoInsuranceInteractor(insuranceRepository)

    /**
     * Built with no arguments and scoped, so the OSAGO and cargo repositories get the same
     * instance.
     */
    @FeatureScope
    @Provides
    fun provideInsuranceErrorFactory(): InsuranceErrorFactory = InsuranceErrorFactory()
}
