/*
 * Registers the cards component with the component storage under a fixed name. Creation first
 * obtains the core component from the same storage and then hands it to the generated Dagger
 * builder.
 */
package ru.evdenia.mobileapp.features.cards.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CardsComponentFactory : IComponentFactory<CardsComponentApi> {

    override fun getName(): String = "CardsComponentApi"

    /**
     * Always answers false, so the storage is told this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): CardsComponentApi {
        // The core component has to be supplied before build(), because CardsComponent declares
        // CoreComponentApi as a dependency.
        return DaggerCardsComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }

}
