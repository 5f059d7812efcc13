/*
 * Builds core_ui's own objects: an error resolver with no inputs, and onboarding and payments
 * preference wrappers, each over the SharedPreferences picked by its @Named qualifier.
 */
package ru.evdenia.mobileapp.features.core_ui.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.OnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.di.local.PaymentsPreferences
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class CoreUiModule {

    @Provides
    @FeatureScope
    fun provideErrorUiResolver(): ErrorUiResolver = ErrorUiResolver()

    /**
     * The qualifier string must match the name under which a dependency component exposes that
     * SharedPreferences, or the Dagger graph fails to compile.
     */
    @Provides
    @FeatureScope
    fun provideOnBoardingPreferences(
        @Named("APP_ON_BOARDING_PREFERENCES") sharedPreferences: SharedPreferences
    ): IOnBoardingPreferences = OnBoardingPreferences(sharedPreferences)

    @Provides
    @FeatureScope
    fun providePaymentsPreferences(
        @Named("APP_PAYMENTS_PREFERENCES") sharedPreferences: SharedPreferences
    ): IPaymentsPreferences = PaymentsPreferences(sharedPreferences)
}
