package studio.inprogress.componentstorage.componentstorage.core.factory

import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage

/**
 * Creates a value of type T, given the ComponentStorage it is built against.
 */
interface IComponentFactory<T> {

    // Factories override either the property or the function form of name and isReleasable; each
    // form defaults to the other, and distinct JVM names keep the two forms from clashing.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("name")
    val name: String
        get() = getName()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("releasable")
    val isReleasable: Boolean
        get() = isReleasable()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getNameValue")
    fun getName(): String = name

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isReleasableValue")
    fun isReleasable(): Boolean = isReleasable

    fun create(componentStorage: ComponentStorage): T
}
