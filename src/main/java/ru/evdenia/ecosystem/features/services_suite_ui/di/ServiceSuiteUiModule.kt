/*
 * Supplies the view model factory for the services suite UI, built from interactors exposed by the
 * dependency components and a named SharedPreferences instance.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

@Module
class ServiceSuiteUiModule {

    @Provides
    @UiScope
    fun provideServiceSuiteViewModelFactory(
        servicesInformationInteractor: IServicesInformationInteractor,
        servicesInteractor: IServicesInteractor,
        accountsInteractor: IAccountInteractor,
        requestsInteractor: IRequestEcoSystemInteractor,
        @Named("APP_CMS_PREFERENCES") sharedPreferences: SharedPreferences,
        cmsInteractor: ICmsInteractor,
        locationPointsFilterInteractor: ILocationPointsFilterInteractor
    ) = ServiceSuiteViewModelFactory(
        servicesInformationInteractor,
        accountsInteractor,
        servicesInteractor,
        requestsInteractor,
        sharedPreferences,
        cmsInteractor,
        locationPointsFilterInteractor
    )
}
