/*
 * Wires notifications: INoticeApi comes from the named Retrofit and NoticeDao from AppDatabase.
 * Both feed NoticeRepository, and NoticeInteractor wraps that repository. FeatureScope keeps one
 * instance of each per component.
 */
package ru.evdenia.mobileapp.features.notice.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase
import ru.evdenia.mobileapp.features.domain.NoticeDao
import ru.evdenia.mobileapp.features.notice.model.data_source.remote.INoticeApi
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.notice.model.interactor.impl.NoticeInteractor
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository
import ru.evdenia.mobileapp.features.notice.model.repository.impl.NoticeRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * [Module] для NoticeComponent
 */
@Module
class NoticeModule {

    /**
     * Uses a different named Retrofit than the map feature. The name must match a binding that
     * CoreComponentApi exposes.
     */
    @Provides
    @FeatureScope
    fun provideNoticeApi(
        @Named("RETROFIT_TYPE_PETROL_PAY") petrolPayRetrofit: Retrofit
    ): INoticeApi =
        petrolPayRetrofit.create(INoticeApi::class.java)

    /**
     * Takes the DAO from AppDatabase, which CoreComponentApi must therefore expose.
     */
    @Provides
    @FeatureScope
    fun provideNoticeDao(appDatabase: AppDatabase): NoticeDao = appDatabase.noticeDao

    /**
     * Remote and local sources meet only in this repository binding.
     */
    @Provides
    @FeatureScope
    fun provideNoticeRepository(
        noticeApi: INoticeApi,
        noticeDao: NoticeDao,
    ): INoticeRepository =
        NoticeRepository(noticeApi = noticeApi, noticeDao = noticeDao)

    @Provides
    @FeatureScope
    fun provideNoticeInteractor(noticeRepository: INoticeRepository): INoticeInteractor =
        NoticeInteractor(noticeRepository = noticeRepository)
}
