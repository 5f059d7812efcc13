/*
 * Creates the FCM repository and the two Retrofit interfaces it calls, each built from a
 * differently named Retrofit instance that the core graph supplies.
 */
package ru.evdenia.mobileapp.features.fcm_core.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.create
import ru.evdenia.mobileapp.features.fcm_core.model.FcmRepository
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.INotificationApi
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.IPushTokenApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
internal class FcmCoreModule {
    @[Provides FeatureScope]
    fun provideFcmRepository(
        @Named("DEVICE_UUID") deviceUuid: String,
        pushTokenApi: IPushTokenApi,
        notificationApi: INotificationApi
    ): IFcmRepository = FcmRepository(deviceUuid, pushTokenApi, notificationApi)

    @[Provides FeatureScope]
    /**
     * create() infers the interface from the return type, so the declared type decides which API
     * is built.
     */
    fun providePushApi(@Named("RETROFIT_TYPE_EMPLOYEE") retrofit: Retrofit): IPushTokenApi =
        retrofit.create()

    @[Provides FeatureScope]
    /**
     * Uses a different Retrofit than the push-token API, so the two interfaces send requests
     * through separate Retrofit configurations.
     */
    fun provideNotificationApi(
        @Named("RETROFIT_TYPE_PETROL_PAY") retrofit: Retrofit
    ): INotificationApi =
        retrofit.create()
}
