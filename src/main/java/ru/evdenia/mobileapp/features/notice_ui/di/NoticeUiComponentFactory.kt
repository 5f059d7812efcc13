/*
 * Builds the notification UI component for ComponentStorage. create gets the notice, auth and core
 * UI components from the same storage and passes them to the Dagger-generated builder.
 */
package ru.evdenia.mobileapp.features.notice_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.notice.di.NoticeComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class NoticeUiComponentFactory : IComponentFactory<NoticeUiComponentApi> {

    /**
     * Yields the simple name of the API interface, "NoticeUiComponentApi".
     */
    override fun getName(): String = NoticeUiComponentApi::class.java.simpleName

    /**
     * Tells the storage that this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    /**
     * getOrCreateComponent builds a dependency when storage lacks it, so creating this component
     * can also create any of those three.
     */
    override fun create(componentStorage: ComponentStorage): NoticeUiComponentApi =
        DaggerNoticeUiComponent.builder()
            .noticeComponentApi(
                componentStorage.getOrCreateComponent(
                    NoticeComponentApi::class
                )
            )
            .authComponentApi(
                componentStorage.getOrCreateComponent(
                    AuthComponentApi::class
                )
            )
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .build()
}
