/*
 * Lets ComponentStorage create the insurance component, first fetching or creating the core
 * component it depends on.
 */
package ru.evdenia.mobileapp.features.insurance.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class InsuranceComponentFactory : IComponentFactory<InsuranceComponentApi> {
    override fun getName(): String = "InsuranceComponentApi"

    /**
     * Reports to ComponentStorage that this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    override fun create(componentStorage: ComponentStorage): InsuranceComponentApi {
        return DaggerInsuranceComponent
            .builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }
}
