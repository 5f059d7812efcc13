/*
 * Builds the feedback component for the component storage, first getting the core component from
 * the same storage and passing it into the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.feedback.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FeedbackComponentFactory : IComponentFactory<FeedbackComponentApi> {

    override fun create(componentStorage: ComponentStorage): FeedbackComponentApi {
        // This must run before build(), because the component declares CoreComponentApi as a
        // dependency and Dagger's builder fails at build time if it is unset.
        val coreComponentApi = componentStorage.getOrCreateComponent(CoreComponentApi::class)

        return DaggerFeedbackComponent.builder()
            .coreComponentApi(coreComponentApi)
            .build()
    }

    override fun getName(): String {
        return "FeedbackComponentApi"
    }

    /**
     * Returns false, so the storage is told this component is not releasable.
     */
    override fun isReleasable(): Boolean {
        return false
    }
}
