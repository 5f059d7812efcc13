/*
 * Provides the CMS object chain, each binding scoped to FeatureScope so that one component
 * instance holds a single copy of each: the request sender feeds DirectusCmsApi, which together
 * with the preferences wrapper feeds CmsRepository, which in turn backs CmsInteractor. The request
 * sender and the named shared preferences are not provided here, so Dagger has to find them on the
 * component's dependencies.
 */
package ru.evdenia.mobileapp.features.cms.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.evdenia.mobileapp.features.cms.data_source.local.CmsPreferences
import ru.evdenia.mobileapp.features.cms.data_source.local.ICmsPreferences
import ru.evdenia.mobileapp.features.cms.data_source.remote.DirectusCmsApi
import ru.evdenia.mobileapp.features.cms.data_source.remote.ICmsApi
import ru.evdenia.mobileapp.features.cms.interactor.CmsInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.cms.repository.CmsRepository
import ru.evdenia.mobileapp.features.cms.repository.ICmsRepository
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Модуль для Cms
 */
@Module
internal class CmsModule {

    @Provides
    @FeatureScope
    fun provideCmsApi(cmsRequestSender: ICmsRequestSender): ICmsApi {
        return DirectusCmsApi(cmsRequestSender)
    }

    @Provides
    @FeatureScope
    fun provideCmsRepository(
        cmsApi: ICmsApi,
        cmsPreferences: ICmsPreferences
    ): ICmsRepository {
        return CmsRepository(cmsApi = cmsApi, cmsPreferences = cmsPreferences)
    }

    @Provides
    @FeatureScope
    fun provideCmsInteractor(cmsRepository: ICmsRepository): ICmsInteractor {
        return CmsInteractor(cmsRepository = cmsRepository)
    }

    /**
     * This name qualifier must match the one on the SharedPreferences provider in a dependency,
     * otherwise Dagger reports a missing binding at compile time.
     */
    @Provides
    @FeatureScope
    fun provideCmsPreferences(
        @Named("APP_CMS_PREFERENCES") sharedPreferences: SharedPreferences
    ): ICmsPreferences {
        return CmsPreferences(sharedPreferences)
    }
}
