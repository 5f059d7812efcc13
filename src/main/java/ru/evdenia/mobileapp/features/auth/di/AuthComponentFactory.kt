/*
 * Lets ComponentStorage build the auth component. create fetches each of the five dependency
 * components through getOrCreateComponent on the same storage and passes them to the generated
 * Dagger builder.
 */
package ru.evdenia.mobileapp.features.auth.di

import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentApi
import ru.evdenia.mobileapp.features.analytics.di.AnalyticsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class AuthComponentFactory : IComponentFactory<AuthComponentApi> {

    /**
     * Dagger's generated builder throws IllegalStateException at build if any declared dependency
     * was not set. Every entry in AuthComponent's dependencies list therefore needs a matching
     * call here.
     */
    override fun create(componentStorage: ComponentStorage): AuthComponentApi = DaggerAuthComponent.builder()
        .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
        .fcmCoreComponentApi(componentStorage.getOrCreateComponent(FcmCoreComponentApi::class))
        .analyticsComponentApi(componentStorage.getOrCreateComponent(AnalyticsComponentApi::class))
        .abTestComponentApi(componentStorage.getOrCreateComponent(AbTestComponentApi::class))
        .chatComponentApi(componentStorage.getOrCreateComponent(ChatComponentApi::class))
        .build()

    /**
     * Returns the simple class name, "AuthComponentApi".
     */
    override fun getName() = AuthComponentApi::class.java.simpleName

    /**
     * Fixed at false for every instance of this factory.
     */
    override val isReleasable = false
}
