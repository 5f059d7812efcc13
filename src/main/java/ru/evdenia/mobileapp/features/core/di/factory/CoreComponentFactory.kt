/*
 * Supplies a factory for ComponentStorage that builds the core Dagger component from the
 * application context. It returns it typed as CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.core.di.factory

import android.content.Context
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core.di.DaggerCoreComponent
import ru.evdenia.mobileapp.features.core.di.module.AppModule
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * The name string and isReleasable flag are values this factory reports to ComponentStorage.
 */
class CoreComponentFactory(val appContext: Context) : IComponentFactory<CoreComponentApi> {
    override val isReleasable: Boolean = false
    override val name = "CoreComponentApi"
    override fun create(componentStorage: ComponentStorage): CoreComponentApi {
        // AppModule, LoggingModule and NetworkModule take the context as a constructor argument,
        // so they are passed to the builder explicitly. The remaining modules are left for Dagger
        // to create.
        return DaggerCoreComponent.builder()
            .loggingModule(LoggingModule(appContext))
            .appModule(AppModule(appContext))
            .networkModule(NetworkModule(appContext))
            .build()
    }
}
