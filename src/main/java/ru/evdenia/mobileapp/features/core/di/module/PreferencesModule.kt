/*
 * Supplies nine SharedPreferences stores to Dagger, each bound under a @Named qualifier whose
 * constant is also the file name handed to getSharedPreferences. All nine providers are singletons
 * and open their file in MODE_PRIVATE. A consumer must inject with the matching constant from the
 * companion; since the qualifier and the file name come from one constant, they cannot drift
 * apart.
 */
package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's SharedPreferences: one private file per name, so clearing one store leaves the others.
 */
@Module
class PreferencesModule {

    @Provides
    @Singleton
    @Named(APP_PREFERENCES)
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_SECURE_PREFERENCES)
    fun provideSecurePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_SECURE_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_ANALYTICS_PREFERENCES)
    fun provideAnalyticsPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_ANALYTICS_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_MIGRATION_PREFERENCES)
    fun provideMigrationsSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_MIGRATION_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_CMS_PREFERENCES)
    fun provideCmsPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_CMS_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_LOCATOR_PREFERENCES)
    fun provideLocatorPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_LOCATOR_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_ON_BOARDING_PREFERENCES)
    fun provideOnBoardingSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_ON_BOARDING_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_AB_TEST_PREFERENCES)
    fun provideAbTestPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_AB_TEST_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(APP_PAYMENTS_PREFERENCES)
    fun providePaymentsPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_PAYMENTS_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Renaming a constant changes both the qualifier and the file name, so values saved under the
     * old name are no longer read by the renamed provider.
     */
    companion object {
        const val APP_PREFERENCES = "APP_PREFERENCES"
        const val APP_SECURE_PREFERENCES = "APP_SECURE_PREFERENCES"
        const val APP_ANALYTICS_PREFERENCES = "APP_ANALYTICS_PREFERENCES"
        const val APP_MIGRATION_PREFERENCES = "APP_MIGRATION_PREFERENCES"
        const val APP_CMS_PREFERENCES = "APP_CMS_PREFERENCES"
        const val APP_LOCATOR_PREFERENCES = "APP_LOCATOR_PREFERENCES"
        const val APP_ON_BOARDING_PREFERENCES = "APP_ON_BOARDING_PREFERENCES"
        const val APP_AB_TEST_PREFERENCES = "APP_AB_TEST_PREFERENCES"
        const val APP_PAYMENTS_PREFERENCES = "APP_PAYMENTS_PREFERENCES"
    }
}
