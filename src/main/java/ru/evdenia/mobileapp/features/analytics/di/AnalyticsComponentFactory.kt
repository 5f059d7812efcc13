/*
 * Builds the analytics Dagger component for ComponentStorage and registers it under the API
 * interface's simple name.
 */
package ru.evdenia.mobileapp.features.analytics.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

internal class AnalyticsComponentFactory : IComponentFactory<AnalyticsComponentApi> {
    override fun create(componentStorage: ComponentStorage): AnalyticsComponentApi {
        return DaggerAnalyticsComponent
            .builder()
            .coreComponentApi(
                componentStorage.getOrCreateComponent(CoreComponentApi::class)
            )
            .build()
    }

    override fun getName(): String = AnalyticsComponentApi::class.java.simpleName

    override fun isReleasable() = false
}
