/*
 * Declares the component storage operations that feature code relies on: getting a component by
 * KClass, Java Class or factory, releasing one by KClass or factory, and releasing all of them.
 * ComponentStorageImpl implements each one by delegating to its library storage.
 */
package ru.evdenia.mobileapp.features.core_ui.component_storage

import kotlin.reflect.KClass
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

interface IComponentStorageApi {

    fun <T : Any> getOrCreateComponent(
        kClass: KClass<T>
    ): T

    fun <T> getOrCreateComponent(
        clazz: Class<T>
    ): T

    fun <T : Any> releaseComponent(
        kClass: KClass<T>
    )

    fun <T> getOrCreateComponent(
        componentFactory: IComponentFactory<T>
    ): T

    fun <T> releaseComponent(
        componentFactory: IComponentFactory<T>
    )

    fun releaseAllComponents()

}
