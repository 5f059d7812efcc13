/*
 * Builds InsuranceUiComponent for ComponentStorage. create takes each of the five dependency
 * components from the same storage and passes them to the generated Dagger builder. isReleasable
 * and getName report fixed values that the storage reads for this component.
 */
package ru.evdenia.mobileapp.features.insurance_ui.di

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.insurance.di.InsuranceComponentApi
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class InsuranceUiComponentFactory : IComponentFactory<InsuranceUiComponent> {

    /**
     * The value is a constant false, not computed per instance or per call.
     */
    override fun isReleasable(): Boolean = false

    /**
     * Each dependency is requested from the same componentStorage through getOrCreateComponent.
     * The setters may run in any order, but all five must be called, because Dagger's generated
     * build throws if a declared dependency is missing.
     */
    override fun create(componentStorage: ComponentStorage): InsuranceUiComponent =
        DaggerInsuranceUiComponent.builder()
            .coreUiComponentApi(
                componentStorage.getOrCreateComponent(CoreUiComponentApi::class)
            )
            .geoObjectsComponentApi(
                componentStorage.getOrCreateComponent(GeoObjectsComponentApi::class)
            )
            .insuranceComponentApi(
                componentStorage.getOrCreateComponent(InsuranceComponentApi::class)
            )
            .authComponentApi(
                componentStorage.getOrCreateComponent(AuthComponentApi::class)
            )
            .servicesComponentApi(
                componentStorage.getOrCreateComponent(ServicesComponentApi::class)
            )
            .build()

    /**
     * The name is fixed text, not derived from the class.
     */
    override fun getName(): String = "InsuranceUiComponent"
}
