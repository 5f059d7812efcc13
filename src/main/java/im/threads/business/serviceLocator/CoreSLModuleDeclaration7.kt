/*
 * Builds a ClientUseCase from Preferences, which is looked up in the owning module's registry and
 * then in the global locator; if both miss, invoke throws IllegalStateException naming
 * Preferences.
 */
package im.threads.business.serviceLocator

import im.threads.business.preferences.Preferences
import im.threads.business.serviceLocator.core.LocatorContext
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.business.utils.ClientUseCase

internal class CoreSLModuleDeclaration7(private val module: LocatorModule) : Function0<ClientUseCase> {
    override fun invoke(): ClientUseCase {
        // Module declarations first, then the global locator
        val preferences: Preferences =
            module.declarationRegistry[Preferences::class]?.invoke() as Preferences? ?: run {
                LocatorContext.locator.declarations[Preferences::class]?.invoke() as Preferences?
                    ?: throw IllegalStateException("Unable to find declaration of type ${Preferences::class.qualifiedName}")
            }
        return ClientUseCase(
            preferences
        )
    }
}
