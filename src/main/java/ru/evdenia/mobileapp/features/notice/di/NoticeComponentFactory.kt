/*
 * Builds the notification component from a ComponentStorage, resolving its core component
 * dependency from the same storage first.
 */
package ru.evdenia.mobileapp.features.notice.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * [IComponentFactory] для модуля уведомлений
 */
class NoticeComponentFactory : IComponentFactory<NoticeComponentApi> {
    /**
     * getOrCreateComponent may create the core component here if the storage does not hold one
     * yet.
     */
    override fun create(componentStorage: ComponentStorage): NoticeComponentApi =
        DaggerNoticeComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()

    override fun isReleasable(): Boolean = false

    override fun getName(): String = "NoticeComponentApi"
}
