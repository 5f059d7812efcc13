/*
 * Builds a ChatState on each invoke, resolving its one Preferences dependency from the owning
 * module's registry first and from the global LocatorContext locator second, and throws
 * IllegalStateException when neither holds it.
 */
package im.threads.business.serviceLocator

import im.threads.business.preferences.Preferences
import im.threads.business.serviceLocator.core.LocatorContext
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.business.state.ChatState

internal class CoreSLModuleDeclaration19(private val module: LocatorModule) : Function0<ChatState> {
    override fun invoke(): ChatState {
        // Module declarations first, then the global locator
        val preferences: Preferences =
            module.declarationRegistry[Preferences::class]?.invoke() as Preferences? ?: run {
                LocatorContext.locator.declarations[Preferences::class]?.invoke() as Preferences?
                    ?: throw IllegalStateException("Unable to find declaration of type ${Preferences::class.qualifiedName}")
            }
        // Each call constructs a fresh ChatState, and nothing here caches it.
        return ChatState(
            preferences
        )
    }
}
