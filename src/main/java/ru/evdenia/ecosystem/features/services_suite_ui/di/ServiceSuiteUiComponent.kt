/*
 * Declares the Dagger component for the services suite UI at UiScope. It builds its graph from
 * ServiceSuiteUiModule plus objects exposed by six feature component APIs. The generated builder
 * needs all six dependencies set before build(), and the injection methods come from
 * ServiceSuiteUiComponentApi.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.di

import dagger.Component
import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi

@UiScope
@Component(
    modules = [
        ServiceSuiteUiModule::class
    ],
    dependencies = [
        AuthComponentApi::class,
        ServiceSuiteComponentApi::class,
        ServicesComponentApi::class,
        CoreComponentApi::class,
        CmsComponentApi::class,
        LocatorComponentApi::class
    ]
)
interface ServiceSuiteUiComponent : ServiceSuiteUiComponentApi
