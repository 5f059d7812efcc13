/*
 * Provides the services view model factory, built from the services, account and ecosystem request
 * interactors plus the preferences bound under the APP_PREFERENCES name.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory

/**
 * Модуль для ComponentFactory экранов подключения услуг.
 */
@Module
class ServicesUiModule {

    @Provides
    @UiScope
    fun provideServicesViewModelFactory(
        servicesInteractor: IServicesInteractor,
        accountInteractor: IAccountInteractor,
        requestInteractor: IRequestEcoSystemInteractor,
        @Named("APP_PREFERENCES") sharedPreferences: SharedPreferences
    ): ServicesViewModelFactory {
        // Arguments are passed in a different order from the parameter list, with the request
        // interactor second and the account interactor third.
        return ServicesViewModelFactory(
            servicesInteractor,
            requestInteractor,
            accountInteractor,
            sharedPreferences
        )
    }

}
