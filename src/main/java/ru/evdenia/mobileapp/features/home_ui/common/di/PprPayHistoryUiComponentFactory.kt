/*
 * Builds PprPayHistoryUiComponent for the component storage, taking both dependency components
 * from that same storage.
 */
package ru.evdenia.mobileapp.features.home_ui.common.di

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class PprPayHistoryUiComponentFactory: IComponentFactory<PprPayHistoryUiComponent> {
    /**
     * Each dependency is fetched or created through the storage, so it is built before this
     * component and shared with other users of the storage.
     */
    override fun create(componentStorage: ComponentStorage): PprPayHistoryUiComponent =
        DaggerPprPayHistoryUiComponent.builder()
            .coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            .cardsComponentApi(componentStorage.getOrCreateComponent(CardsComponentApi::class))
            .build()

    /**
     * The storage receives this name as the component's identifier.
     */
    override fun getName(): String = "PprPayHistoryUiComponent"

    override fun isReleasable(): Boolean = false
}
