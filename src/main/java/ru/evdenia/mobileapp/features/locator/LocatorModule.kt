/*
 * Wires the locator feature in layers. A named locator Retrofit creates the two API interfaces,
 * those feed the repositories, and the repositories feed the interactors. Preferences wrap a named
 * SharedPreferences. The named Retrofit, the SharedPreferences and ICompaniesApi are not provided
 * here, so the component's dependencies must supply them. Every provider is FeatureScope, so each
 * component instance builds each object at most once.
 */
package ru.evdenia.mobileapp.features.locator

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointFiltersApi
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointsApi
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.impl.LocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.impl.LocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsRepository
import ru.evdenia.mobileapp.features.locator.model.repository.impl.LocationPointFiltersRepository
import ru.evdenia.mobileapp.features.locator.model.repository.impl.LocationPointsRepository
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences
import ru.evdenia.mobileapp.features.locator.preferences.LocatorPreferences
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class LocatorModule {

    @Provides
    @FeatureScope
    fun provideLocationPointsInteractor(
        locationPointsRepository: ILocationPointsRepository
    ): ILocationPointsInteractor {
        return LocationPointsInteractor(locationPointsRepository)
    }

    @Provides
    @FeatureScope
    fun provideLocationPointsFilterInteractor(
        locationPointsFilterRepository: ILocationPointsFilterRepository
    ): ILocationPointsFilterInteractor {
        return LocationPointsFilterInteractor(locationPointsFilterRepository)
    }

    /**
     * Depends only on the points API. The filter repository below also needs the companies API.
     */
    @Provides
    @FeatureScope
    fun provideLocationPointsRepository(
        locationPointsApi: ILocationPointsApi
    ): ILocationPointsRepository {
        return LocationPointsRepository(locationPointsApi)
    }

    /**
     * Combines the locator filter API with the companies feature's API, which reaches this module
     * through the CompaniesComponentApi dependency.
     */
    @Provides
    @FeatureScope
    fun provideLocationPointFiltersRepository(
        filtersApi: ILocationPointFiltersApi,
        companiesApi: ICompaniesApi
    ): ILocationPointsFilterRepository {
        return LocationPointFiltersRepository(filtersApi, companiesApi)
    }

    @Provides
    @FeatureScope
    fun provideLocationPointsApi(
        @Named("RETROFIT_TYPE_LOCATOR")
        retrofit: Retrofit
    ): ILocationPointsApi {
        return retrofit.create(ILocationPointsApi::class.java)
    }

    @Provides
    @FeatureScope
    fun provideLocationPointsFiltersApi(
        @Named("RETROFIT_TYPE_LOCATOR")
        retrofit: Retrofit
    ): ILocationPointFiltersApi {
        return retrofit.create(ILocationPointFiltersApi::class.java)
    }

    /**
     * The qualifier selects the SharedPreferences instance bound under APP_LOCATOR_PREFERENCES
     * rather than any other SharedPreferences binding.
     */
    @Provides
    @FeatureScope
    fun provideLocatorPreferences(
        @Named("APP_LOCATOR_PREFERENCES")
        sharedPreferences: SharedPreferences
    ): ILocatorPreferences {
        return LocatorPreferences(sharedPreferences)
    }
}
