package studio.pelmedor.componentstorage.componentstorage.core.factory

import studio.pelmedor.componentstorage.componentstorage.core.ComponentStorage

/**
 * Creates a value of type T, given the ComponentStorage it is built against.
 */
interface IComponentFactory<T> {

    val name: String

    val isReleasable: Boolean

    fun create(componentStorage: ComponentStorage): T
}
