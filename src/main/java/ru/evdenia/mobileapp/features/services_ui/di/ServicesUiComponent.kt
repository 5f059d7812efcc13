/*
 * Declares the Dagger graph shared by the service connection screens and ServiceConnectionManager.
 * ServicesUiModule builds the view model factory from interactors and preferences supplied by five
 * dependency interfaces. The component both injects its four targets and hands the factory out
 * directly.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import dagger.Component
import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager
import ru.evdenia.mobileapp.features.services_ui.fragment.ConnectServiceFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionStatusFragment
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory

/**
 * Компонент для сборки DI модуля экранов подключения услуг.
 */
@Component(
    modules = [
        ServicesUiModule::class
    ],
    dependencies = [
        ServicesComponentApi::class,
        AuthComponentApi::class,
        CoreUiComponentApi::class,
        ServiceSuiteComponentApi::class,
        CoreComponentApi::class
    ]
)
@UiScope
interface ServicesUiComponent {
    fun inject(connectServiceFragment: ConnectServiceFragment)
    fun inject(serviceConnectionFlowFragment: ServiceConnectionFlowFragment)
    fun inject(serviceConnectionManager: ServiceConnectionManager)
    fun inject(serviceConnectionStatusFragment: ServiceConnectionStatusFragment)

    /**
     * Provision method for callers that hold the component but are not injected; within one
     * component instance it returns the same UiScope factory that the injected targets receive.
     */
    fun provideServicesViewModelFactory(): ServicesViewModelFactory

}
