/*
 * Builds the FCM Dagger component for the component storage, which first resolves the core,
 * FCM-core and auth graphs and then passes them into the generated builder.
 */
package ru.evdenia.mobileapp.features.fcm.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FcmComponentFactory : IComponentFactory<FcmComponentApi> {
    override fun getName(): String = FcmComponentApi::class.java.simpleName

    override val isReleasable = false

    /**
     * Every dependency must be set before build(), because Dagger's generated builder throws if
     * any of the three APIs is missing; their order here does not matter.
     */
    override fun create(componentStorage: ComponentStorage): FcmComponentApi =
        DaggerFcmComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .fcmCoreComponentApi(componentStorage.getOrCreateComponent(FcmCoreComponentApi::class))
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .build()
}
