/*
 * Builds the cards UI component for the component storage. It fetches or creates each of the seven
 * dependency APIs through the storage, passes them to the generated Dagger builder, and returns
 * the built component as its API interface.
 */
package ru.evdenia.mobileapp.features.cards_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CardsUiComponentFactory : IComponentFactory<CardsUiComponentApi> {
    override fun create(componentStorage: ComponentStorage): CardsUiComponentApi {
        return DaggerCardsUiComponent.builder().apply {
            // Dagger's build() throws IllegalStateException if any dependency declared on
            // CardsUiComponent was not set. A dependency added there needs a matching setter call
            // here, and the order of these calls does not matter.
            coreUiComponentApi(componentStorage.getOrCreateComponent(CoreUiComponentApi::class))
            authComponentApi(componentStorage.getOrCreateComponent(AuthComponentApi::class))
            companiesComponentApi(componentStorage.getOrCreateComponent(CompaniesComponentApi::class))
            cardsComponentApi(componentStorage.getOrCreateComponent(CardsComponentApi::class))
            servicesComponentApi(componentStorage.getOrCreateComponent(ServicesComponentApi::class))
            geoObjectsComponentApi(componentStorage.getOrCreateComponent(GeoObjectsComponentApi::class))
            employeesComponentApi(componentStorage.getOrCreateComponent(EmployeesComponentApi::class))
        }.build()
    }

    /**
     * Always false, telling the storage this component is not releasable.
     */
    override val isReleasable: Boolean
        get() = false
    /**
     * Evaluates to "CardsUiComponentApi", the simple name of the API interface rather than of the
     * generated Dagger class.
     */
    override val name: String
        get() = CardsUiComponentApi::class.java.simpleName
}
