/*
 * Builds the employees UI component for the component storage. create asks that same storage for
 * the core UI, employees and cards components and passes them to the generated Dagger builder.
 * Dagger's build throws if any declared dependency was left unset, so each one needs a matching
 * setter call here.
 */
package ru.evdenia.mobileapp.features.employees_ui.di

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class EmployeesUiComponentFactory : IComponentFactory<EmployeesUiComponentApi> {

    override fun create(componentStorage: ComponentStorage): EmployeesUiComponentApi {
        return DaggerEmployeesUiComponent.builder()
            .coreUiComponentApi(getCoreUiComponent(componentStorage))
            .employeesComponentApi(getEmployeesComponent(componentStorage))
            .cardsComponentApi(getCardsComponent(componentStorage))
            .build()
    }

    /**
     * The returned name matches the simple name of the API interface this factory produces.
     */
    override fun getName(): String {
        return "EmployeesUiComponentApi"
    }

    /**
     * Returns false on every call, which marks this component as one the storage should not
     * release.
     */
    override fun isReleasable(): Boolean {
        return false
    }

    private fun getCoreUiComponent(componentStorage: ComponentStorage): CoreUiComponentApi {
        // This throws ClassCastException if the storage holds something else under this key.
        return componentStorage.getOrCreateComponent(CoreUiComponentApi::class)
    }

    private fun getEmployeesComponent(componentStorage: ComponentStorage): EmployeesComponentApi {
        return componentStorage.getOrCreateComponent(EmployeesComponentApi::class)
    }

    private fun getCardsComponent(componentStorage: ComponentStorage): CardsComponentApi {
        return componentStorage.getOrCreateComponent(CardsComponentApi::class)
    }

}
