/*
 * Registers this module's declarations, one per service type, by mapping each class key to the
 * function object that produces it. Entries built with module receive a reference to it, so their
 * invoke can look up dependencies here first and in the global locator second; the rest are passed
 * without one. Nothing is constructed during registration: each producer runs only when its key is
 * looked up.
 */
package im.threads.business.serviceLocator

import android.content.Context
import im.threads.business.chatUpdates.ChatUpdateProcessor
import im.threads.business.formatters.JsonFormatter
import im.threads.business.imageLoading.ImageLoaderOkHttpProvider
import im.threads.business.preferences.Preferences
import im.threads.business.secureDatabase.DatabaseHolder
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.business.state.ChatState
import im.threads.business.transport.AuthHeadersProvider
import im.threads.business.transport.AuthInterceptor
import im.threads.business.transport.HistoryLoader
import im.threads.business.transport.MessageParser
import im.threads.business.transport.OutgoingMessageCreator
import im.threads.business.transport.threadsGate.ThreadsGateMessageParser
import im.threads.business.utils.AppInfo
import im.threads.business.utils.ClientUseCase
import im.threads.business.utils.ConsultWriter
import im.threads.business.utils.DemoModeProvider
import im.threads.business.utils.DeviceInfo
import im.threads.business.utils.FileProvider
import im.threads.business.utils.internet.NetworkInteractor

/**
 * As a (LocatorModule) -> Unit it can be handed wherever a module-configuring function is
 * expected, and it must be applied to a module before anything is resolved from it.
 */
internal object CoreSLModuleRegistration : (LocatorModule) -> Unit {
    override fun invoke(module: LocatorModule) {
        module.declarationRegistry += Pair(Context::class, CoreSLModuleDeclaration1)
        module.declarationRegistry += Pair(Preferences::class, CoreSLModuleDeclaration2(module))
        module.declarationRegistry += Pair(DatabaseHolder::class, CoreSLModuleDeclaration3(module))
        module.declarationRegistry += Pair(AuthHeadersProvider::class, CoreSLModuleDeclaration4)
        module.declarationRegistry += Pair(ImageLoaderOkHttpProvider::class, CoreSLModuleDeclaration5(module))
        // Order here does not matter for dependencies: OutgoingMessageCreator is registered before
        // ClientUseCase, AppInfo and DeviceInfo, which it needs. This works because its
        // declaration resolves them only when invoked.
        module.declarationRegistry += Pair(OutgoingMessageCreator::class, CoreSLModuleDeclaration6(module))
        module.declarationRegistry += Pair(ClientUseCase::class, CoreSLModuleDeclaration7(module))
        module.declarationRegistry += Pair(AuthInterceptor::class, CoreSLModuleDeclaration8(module))
        module.declarationRegistry += Pair(ConsultWriter::class, CoreSLModuleDeclaration9(module))
        module.declarationRegistry += Pair(ChatUpdateProcessor::class, CoreSLModuleDeclaration10)
        module.declarationRegistry += Pair(NetworkInteractor::class, CoreSLModuleDeclaration11)
        module.declarationRegistry += Pair(HistoryLoader::class, CoreSLModuleDeclaration12(module))
        module.declarationRegistry += Pair(JsonFormatter::class, CoreSLModuleDeclaration13)
        module.declarationRegistry += Pair(MessageParser::class, CoreSLModuleDeclaration14)
        module.declarationRegistry += Pair(ThreadsGateMessageParser::class, CoreSLModuleDeclaration15(module))
        module.declarationRegistry += Pair(AppInfo::class, CoreSLModuleDeclaration16)
        module.declarationRegistry += Pair(DeviceInfo::class, CoreSLModuleDeclaration17)
        module.declarationRegistry += Pair(FileProvider::class, CoreSLModuleDeclaration18)
        // Each key must map to a producer of that same type, since the declarations cast a
        // looked-up value to the key's type; for example, ChatState's Preferences lookup casts to
        // Preferences.
        module.declarationRegistry += Pair(ChatState::class, CoreSLModuleDeclaration19(module))
        module.declarationRegistry += Pair(DemoModeProvider::class, CoreSLModuleDeclaration20(module))
    }
}
