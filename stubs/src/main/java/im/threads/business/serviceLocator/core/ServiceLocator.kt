// Stand-in for the chat SDK's service locator (im.threads.business.serviceLocator.core; not served by any registry): called members only.
package im.threads.business.serviceLocator.core

import kotlin.reflect.KClass

/** A set of factories keyed by the class they build; a later entry for a class replaces the earlier one. */
open class LocatorModule {
    val declarationRegistry: MutableMap<KClass<*>, () -> Any?> = linkedMapOf()
}

class InstanceHolder(val instance: Any)

/** The global locator: factories of every loaded module. Each lookup runs the factory anew. */
class ServiceLocator {
    val declarations: MutableMap<KClass<*>, () -> Any?> = linkedMapOf()

    fun loadModule(module: LocatorModule) {
        declarations.putAll(module.declarationRegistry)
    }

    fun resolveInstance(type: KClass<*>): InstanceHolder {
        val factory = declarations[type]
            ?: throw IllegalStateException("Unable to find declaration of type ${type.qualifiedName}")
        return InstanceHolder(
            factory() ?: throw IllegalStateException("Declaration of type ${type.qualifiedName} returned null")
        )
    }
}

object LocatorContext {
    var locator: ServiceLocator = ServiceLocator()
}

fun getServiceLocator(): ServiceLocator = LocatorContext.locator
