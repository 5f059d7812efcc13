/*
 * Dagger module that builds the geo-objects chain: a Retrofit API, a repository over it, and the
 * interactor that GeoObjectsComponentApi exposes. Every binding is @FeatureScope, so one component
 * instance reuses a single object of each.
 */
package ru.evdenia.mobileapp.features.geo_objects.di

import android.location.LocationManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.IGeoObjectsApi
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.GeoObjectsInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.repository.GeoObjectsRepository
import ru.evdenia.mobileapp.features.geo_objects.model.repository.IGeoObjectsRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class GeoObjectsModule {

    /**
     * Takes the Retrofit qualified as RETROFIT_TYPE_MANAGER. That binding, like LocationManager
     * and ICommonErrorFactory below, is not provided in this module and must come from the
     * component's graph.
     */
    @Provides
    @FeatureScope
    fun provideGeoObjectsApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit
    ): IGeoObjectsApi {
        return retrofit.create(IGeoObjectsApi::class.java)
    }

    /**
     * The repository combines network calls, device location and error mapping.
     */
    @Provides
    @FeatureScope
    fun provideGeoObjectsRepository(
        geoObjectsApi: IGeoObjectsApi,
        locationManager: LocationManager,
        errorFactory: ICommonErrorFactory
    ): IGeoObjectsRepository = GeoObjectsRepository(
        geoObjectsApi = geoObjectsApi,
        locationManager = locationManager,
        errorFactory = errorFactory
    )

    /**
     * The interactor depends only on the repository, so it reaches network and location data only
     * through it.
     */
    @Provides
    @FeatureScope
    fun provideGeoObjectsInteractor(
        geoObjectRepository: IGeoObjectsRepository
    ): IGeoObjectsInteractor = GeoObjectsInteractor(
        geoObjectsRepository = geoObjectRepository
    )
}
