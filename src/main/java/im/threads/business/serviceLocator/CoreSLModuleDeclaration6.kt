/*
 * Builds an OutgoingMessageCreator from four dependencies: Preferences, ClientUseCase, AppInfo and
 * DeviceInfo. Each is resolved at invoke time by the same two-step lookup, first the owning
 * module's declarationRegistry and then LocatorContext.locator.declarations. Because the lookups
 * happen inside invoke and not at construction, the registrations they rely on only need to exist
 * by the first call.
 */
package im.threads.business.serviceLocator

import im.threads.business.preferences.Preferences
import im.threads.business.serviceLocator.core.LocatorContext
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.business.transport.OutgoingMessageCreator
import im.threads.business.utils.AppInfo
import im.threads.business.utils.ClientUseCase
import im.threads.business.utils.DeviceInfo

internal class CoreSLModuleDeclaration6(private val module: LocatorModule) : Function0<OutgoingMessageCreator> {
    override fun invoke(): OutgoingMessageCreator {
        // Each dependency: module declarations first, then the global locator
        val preferences: Preferences =
            module.declarationRegistry[Preferences::class]?.invoke() as Preferences? ?: run {
                LocatorContext.locator.declarations[Preferences::class]?.invoke() as Preferences?
                    ?: throw IllegalStateException("Unable to find declaration of type ${Preferences::class.qualifiedName}")
            }
        // When this module's ClientUseCase entry is CoreSLModuleDeclaration7, that entry resolves
        // Preferences again, so one call here invokes the Preferences entry at least twice unless
        // that entry reuses an instance.
        val clientUseCase: ClientUseCase =
            module.declarationRegistry[ClientUseCase::class]?.invoke() as ClientUseCase? ?: run {
                LocatorContext.locator.declarations[ClientUseCase::class]?.invoke() as ClientUseCase?
                    ?: throw IllegalStateException("Unable to find declaration of type ${ClientUseCase::class.qualifiedName}")
            }
        val appInfo: AppInfo =
            module.declarationRegistry[AppInfo::class]?.invoke() as AppInfo? ?: run {
                LocatorContext.locator.declarations[AppInfo::class]?.invoke() as AppInfo?
                    ?: throw IllegalStateException("Unable to find declaration of type ${AppInfo::class.qualifiedName}")
            }
        val deviceInfo: DeviceInfo =
            module.declarationRegistry[DeviceInfo::class]?.invoke() as DeviceInfo? ?: run {
                LocatorContext.locator.declarations[DeviceInfo::class]?.invoke() as DeviceInfo?
                    ?: throw IllegalStateException("Unable to find declaration of type ${DeviceInfo::class.qualifiedName}")
            }
        // The lookups run in order and stop at the first missing type, so the exception names that
        // type and no OutgoingMessageCreator is returned.
        return OutgoingMessageCreator(
            preferences,
            clientUseCase,
            appInfo,
            deviceInfo
        )
    }
}
