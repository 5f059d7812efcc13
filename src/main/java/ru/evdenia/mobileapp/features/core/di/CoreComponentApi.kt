/*
 * Lists the provision methods through which callers of the core component fetch shared objects
 * without seeing its modules. Each method is backed by a binding in one of CoreComponent's
 * modules. Several return the same type, such as Retrofit or SharedPreferences, and are then told
 * apart only by their @Named qualifier.
 */
package ru.evdenia.mobileapp.features.core.di

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter

interface CoreComponentApi {

    @Named("RETROFIT_TYPE_PETROL_PAY")
    fun providePetrolPayRetrofit(): Retrofit

    @Named("RETROFIT_TYPE_AB_TEST")
    fun provideAbTestServiceRetrofit(): Retrofit

    @Named("RETROFIT_TYPE_CMS")
    fun provideCmsRetrofit(): Retrofit

    @Named("RETROFIT_TYPE_EMPLOYEE")
    fun provideEmployeeRetrofit(): Retrofit

    @Named("RETROFIT_TYPE_LOCATOR")
    fun provideLocatorRetrofit(): Retrofit

    @Named("RETROFIT_TYPE_MANAGER")
    fun provideManagerRetrofit(): Retrofit

    /**
     * Unqualified methods resolve to the single binding of that return type in the graph.
     */
    fun provideCookiesHandler(): WebViewCookieHandler

    fun provideServerStatusInteractor(): IServerStatusInteractor

    fun provideRefreshAuthTokenService(): IRefreshAuthTokenService

    fun provideAppDataBase(): AppDatabase

    fun provideCommonErrorFactory(): ICommonErrorFactory

    fun provideAppContext(): Context

    /**
     * This qualifier equals AppModule.DEVICE_UUID, so it resolves to AppModule.provideDeviceUUID,
     * the hashed ANDROID_ID.
     */
    @Named("DEVICE_UUID")
    fun provideDeviceUUID(): String

    fun provideLocationManager(): LocationManager

    /**
     * Each named preferences binding is a separate SharedPreferences instance keyed by its
     * qualifier. Asking for the wrong name silently returns a different store.
     */
    @Named("APP_PREFERENCES")
    fun provideSharedPreferences(): SharedPreferences

    @Named("APP_SECURE_PREFERENCES")
    fun provideSecurePreferences(): SharedPreferences

    @Named("APP_ANALYTICS_PREFERENCES")
    fun provideAnalyticsPreferences(): SharedPreferences

    @Named("APP_MIGRATION_PREFERENCES")
    fun provideMigrationPreferences(): SharedPreferences

    @Named("APP_CMS_PREFERENCES")
    fun provideCmsPreferences(): SharedPreferences

    @Named("APP_LOCATOR_PREFERENCES")
    fun provideLocatorPreferences(): SharedPreferences

    @Named("APP_ON_BOARDING_PREFERENCES")
    fun provideOnBoardingSharedPreferences(): SharedPreferences

    @Named("APP_AB_TEST_PREFERENCES")
    fun provideAbTestPreferences(): SharedPreferences

    @Named("APP_PAYMENTS_PREFERENCES")
    fun providePaymentsPreferences(): SharedPreferences

    fun provideRestartAppUseCase(): IRestartAppUseCase

    fun provideRunningActivityCounter(): IRunningActivityCounter
}
