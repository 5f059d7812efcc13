/*
 * Registers the files component with ComponentStorage under FilesComponentApi's simple name, and
 * builds it on demand on top of the core component.
 */
package ru.evdenia.mobileapp.features.files.di

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class FilesComponentFactory : IComponentFactory<FilesComponentApi> {

    override fun getName(): String {
        return FilesComponentApi::class.java.simpleName
    }

    /**
     * The core component is fetched or created first because the Dagger builder needs it as a
     * dependency before build() can succeed.
     */
    override fun create(componentStorage: ComponentStorage): FilesComponentApi {
        return DaggerFilesComponent
            .builder()
            .coreComponentApi(componentStorage.getOrCreateComponent(CoreComponentApi::class))
            .build()
    }

    override fun isReleasable(): Boolean = false
}
