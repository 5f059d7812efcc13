/*
 * Declares the Dagger root component, built from seven modules, that exposes every binding
 * declared in CoreComponentApi. Because it is @Singleton-scoped, each @Singleton provider in those
 * modules yields one shared instance per component. DaggerCoreComponent is generated from this
 * interface.
 */
package ru.evdenia.mobileapp.features.core.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.module.AppModule
import ru.evdenia.mobileapp.features.core.di.module.CoreUseCaseModule
import ru.evdenia.mobileapp.features.core.di.module.DatabaseModule
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule
import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        PreferencesModule::class,
        CoreUseCaseModule::class,
        LoggingModule::class,
        ServerStatusModule::class,
    ]
)
@Singleton
interface CoreComponent : CoreComponentApi
