/*
 * Builds the employees component for ComponentStorage and registers it under the API interface's
 * simple name. Before building, it gets the core component from the same storage.
 */
package ru.evdenia.mobileapp.features.employees.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class EmployeesComponentFactory : IComponentFactory<EmployeesComponentApi> {
    override fun getName(): String {
        return EmployeesComponentApi::class.java.simpleName
    }

    /**
     * Reports this component to the storage as not releasable.
     */
    override fun isReleasable(): Boolean {
        return false
    }

    /**
     * The core dependency must be set before build(), because Dagger's generated builder throws
     * when a dependency component is missing.
     */
    override fun create(componentStorage: ComponentStorage): EmployeesComponentApi {
        return DaggerEmployeesComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }
}
