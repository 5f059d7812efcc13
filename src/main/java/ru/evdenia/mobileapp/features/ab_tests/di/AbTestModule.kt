/*
 * Dagger module wiring the AB test feature: the interactor wraps the repository, and the
 * repository combines the Retrofit API with a preferences wrapper. Retrofit and SharedPreferences
 * come from the core dependency under named qualifiers. Every binding is feature-scoped, so each
 * component builds one of each.
 */
package ru.evdenia.mobileapp.features.ab_tests.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.AbTestPreferences
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.IAbTestPreferences
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi
import ru.evdenia.mobileapp.features.ab_tests.model.interactor.AbTestTestServiceInteractor
import ru.evdenia.mobileapp.features.ab_tests.model.interactor.IAbTestServiceInteractor
import ru.evdenia.mobileapp.features.ab_tests.model.repository.AbTestRepository
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class AbTestModule {

    /**
     * The interactor depends only on the repository interface, so changing the repository binding
     * changes where its data comes from.
     */
    @FeatureScope
    @Provides
    fun provideAbTestServiceInteractor(
        repository: IAbTestRepository
    ): IAbTestServiceInteractor {
        return AbTestTestServiceInteractor(repository)
    }

    @FeatureScope
    @Provides
    fun provideAbTestServiceRepository(
        abTestApi: IAbTestServiceApi,
        abTestPreferences: IAbTestPreferences
    ): IAbTestRepository {
        return AbTestRepository(abTestApi, abTestPreferences)
    }

    /**
     * The qualifier selects one specific Retrofit instance; the name must match the core
     * provider's exactly, or Dagger fails at compile time.
     */
    @FeatureScope
    @Provides
    fun provideAbTestServiceApi(
        @Named("RETROFIT_TYPE_AB_TEST") retrofit: Retrofit
    ): IAbTestServiceApi {
        // Retrofit generates the API implementation at runtime from the interface's annotations.
        return retrofit.create(IAbTestServiceApi::class.java)
    }

    /**
     * As with Retrofit, this qualifier must match the name under which the core component provides
     * the preferences.
     */
    @FeatureScope
    @Provides
    fun provideAbTestPreferences(
        @Named("APP_AB_TEST_PREFERENCES") preferences: SharedPreferences
    ): IAbTestPreferences {
        return AbTestPreferences(preferences)
    }
}
