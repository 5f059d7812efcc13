/*
 * Dagger component for the services suite feature. Its bindings come from ServiceSuiteModule, and
 * the requests, core and CMS component APIs supply what the module needs.
 */
package ru.evdenia.ecosystem.features.services_suite.di

import dagger.Component

import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    dependencies = [
        RequestsComponentApi::class,
        CoreComponentApi::class,
        CmsComponentApi::class
    ],
    modules = [ ServiceSuiteModule::class ]
)
interface ServiceSuiteComponent : ServiceSuiteComponentApi
