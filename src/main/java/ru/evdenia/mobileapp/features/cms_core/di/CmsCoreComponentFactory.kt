/*
 * Builds the CMS Dagger component for a ComponentStorage. It first gets or creates the core
 * component it depends on. It then passes that component to the generated builder.
 */
package ru.evdenia.mobileapp.features.cms_core.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class CmsCoreComponentFactory : IComponentFactory<CmsCoreComponentApi> {

    override fun create(componentStorage: ComponentStorage): CmsCoreComponentApi {
        // This relies on the storage returning the component registered for CoreComponentApi.
        val coreComponentApi = componentStorage.getOrCreateComponent(
            CoreComponentApi::class
        )

        // The generated builder needs the core dependency set before build is called.
        return DaggerCmsCoreComponent.builder()
            .coreComponentApi(coreComponentApi)
            .build()
    }

    /**
     * Fixed name string reported to the component storage for this factory.
     */
    override fun getName() = "CmsCoreComponentApi"

    override fun isReleasable() = false
}
