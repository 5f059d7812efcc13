/*
 * Tells component storage how to build the feedback UI component. Each of the four dependency
 * components is fetched or created from the same storage that asked for this one, so they are
 * shared rather than duplicated. They are then passed to the generated Dagger builder.
 */
package ru.evdenia.mobileapp.features.feedback_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.feedback.di.FeedbackComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FeedbackUiComponentFactory : IComponentFactory<FeedbackUiComponentApi> {

    /**
     * Key under which storage identifies this component, taken from the API interface's simple
     * name.
     */
    override val name: String = FeedbackUiComponentApi::class.java.simpleName

    override fun isReleasable(): Boolean = false

    /**
     * Dagger's build throws IllegalStateException if any declared component dependency was not
     * set, so every dependency listed on FeedbackUiComponent needs a call here.
     */
    override fun create(componentStorage: ComponentStorage): FeedbackUiComponentApi =
        DaggerFeedbackUiComponent
            .builder()
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .feedbackComponentApi(
                componentStorage.getOrCreateComponent(
                    FeedbackComponentApi::class
                )
            )
            .authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            .cmsComponentApi(componentStorage.getOrCreateComponent(CmsComponentApi::class))
            .build()
}
