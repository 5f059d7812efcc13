/*
 * Builds the CMS feature component for the component storage: create first gets the core and
 * CMS-core components from the storage, then hands both to the Dagger-generated builder.
 */
package ru.evdenia.mobileapp.features.cms.di

import ru.evdenia.mobileapp.features.cms_core.di.CmsCoreComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

@SuppressWarnings("Unused")
class CmsComponentFactory : IComponentFactory<CmsComponentApi> {

    /**
     * Reports to the storage that this component is not releasable.
     */
    override fun isReleasable(): Boolean = false

    override fun getName(): String = CmsComponentApi::class.java.simpleName

    /**
     * Both dependency components must be set before build, otherwise the Dagger builder throws.
     */
    override fun create(componentStorage: ComponentStorage): CmsComponentApi {
        return DaggerCmsComponent.builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .cmsCoreComponentApi(componentStorage.getOrCreateComponent(CmsCoreComponentApi::class))
            .build()
    }
}
