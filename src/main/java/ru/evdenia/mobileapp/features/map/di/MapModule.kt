/*
 * Wires the map feature's chain: Retrofit builds IMapApi, MapRepository wraps it with the error
 * factory, and MapInteractor wraps the repository. FeatureScope makes each binding one instance
 * per component.
 */
package ru.evdenia.mobileapp.features.map.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.map.model.data_source.IMapApi
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor
import ru.evdenia.mobileapp.features.map.model.interactor.MapInteractor
import ru.evdenia.mobileapp.features.map.model.repository.IMapRepository
import ru.evdenia.mobileapp.features.map.model.repository.MapRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * [Module] для MapComponent
 */
@Module
class MapModule {

    /**
     * The name must match a Retrofit binding exposed by CoreComponentApi, or Dagger fails to build
     * the component.
     */
    @Provides
    @FeatureScope
    fun provideMapApi(
        @Named("RETROFIT_TYPE_LOCATOR") retrofit: Retrofit
    ): IMapApi =
        retrofit.create(IMapApi::class.java)

    @Provides
    @FeatureScope
    fun provideMapRepository(
        mapApi: IMapApi,
        errorFactory: ICommonErrorFactory
    ): IMapRepository =
        MapRepository(mapApi = mapApi, errorFactory = errorFactory)

    /**
     * Only the repository is passed, so MapInteractor uses its default IO dispatcher.
     */
    @Provides
    @FeatureScope
    fun provideMapInteractor(repository: IMapRepository): IMapInteractor =
        MapInteractor(mapRepository = repository)
}
