package studio.inprogress.componentstorage.componentstorage.core

import java.lang.reflect.ParameterizedType
import java.util.Collections
import kotlin.reflect.KClass
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * Stand-in for the component-storage library's ComponentStorage, which no registry serves.
 * The app's DI container. Factories are registered once; a component is created by its factory on
 * the first request and held under the factory's name until it is released.
 */
class ComponentStorage {

    /**
     * Components held so far, by factory name. Every access is synchronized on this map.
     */
    val holderStorage: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())

    private val factories = LinkedHashMap<String, IComponentFactory<*>>()

    private var logger: ((String) -> Unit)? = null

    fun registerComponentFactory(vararg componentFactory: IComponentFactory<*>) {
        synchronized(holderStorage) {
            componentFactory.forEach { factories[it.name] = it }
        }
    }

    fun withLogger(logger: (String) -> Unit) {
        this.logger = logger
    }

    fun <T : Any> getOrCreateComponent(kClass: KClass<T>): T = getOrCreateComponent(kClass.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateComponent(clazz: Class<T>): T =
        getOrCreateComponent(findFactory(clazz)) as T

    inline fun <reified T : Any> getOrCreateComponent(): T = getOrCreateComponent(T::class)

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateComponent(componentFactory: IComponentFactory<T>): T =
        synchronized(holderStorage) {
            val name = componentFactory.name
            holderStorage[name] as T? ?: componentFactory.create(this).also {
                holderStorage[name] = it as Any
                logger?.invoke("created $name")
            }
        }

    fun <T : Any> releaseComponent(kClass: KClass<T>) {
        val factory = synchronized(holderStorage) { findFactoryOrNull(kClass.java) }
        if (factory == null) {
            logger?.invoke("no factory to release ${kClass.java.simpleName}")
            return
        }
        releaseComponent(factory)
    }

    inline fun <reified T : Any> releaseComponent() = releaseComponent(T::class)

    /**
     * A factory that is not releasable keeps its component. A released component that is
     * IParentReleasable also releases the components named in parentComponentNames.
     */
    fun <T> releaseComponent(componentFactory: IComponentFactory<T>) {
        val name = componentFactory.name
        if (!componentFactory.isReleasable) {
            logger?.invoke("$name is not releasable")
            return
        }
        val released = holderStorage.remove(name) ?: return
        logger?.invoke("released $name")
        if (released is IParentReleasable) {
            released.parentComponentNames.toList().forEach { parentName ->
                synchronized(holderStorage) { factories[parentName] }?.let { releaseComponent(it) }
            }
        }
    }

    private fun <T> findFactory(clazz: Class<T>): IComponentFactory<*> =
        synchronized(holderStorage) { findFactoryOrNull(clazz) }
            ?: throw IllegalStateException("No component factory registered for ${clazz.name}")

    /**
     * The factory whose component type is the class itself; else the one named by the class's
     * simple name; else one whose component type is a subtype or supertype of the class.
     */
    private fun findFactoryOrNull(clazz: Class<*>): IComponentFactory<*>? =
        factories.values.firstOrNull { componentType(it) == clazz }
            ?: factories[clazz.simpleName]
            ?: factories.values.firstOrNull { factory ->
                componentType(factory)?.let { clazz.isAssignableFrom(it) || it.isAssignableFrom(clazz) } == true
            }

    private fun componentType(factory: IComponentFactory<*>): Class<*>? {
        var type: Class<*>? = factory.javaClass
        while (type != null) {
            type.genericInterfaces
                .filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == IComponentFactory::class.java }
                ?.let { parameterized ->
                    return when (val argument = parameterized.actualTypeArguments[0]) {
                        is Class<*> -> argument
                        is ParameterizedType -> argument.rawType as? Class<*>
                        else -> null
                    }
                }
            type = type.superclass
        }
        return null
    }
}
