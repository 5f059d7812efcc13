// Stand-in for the chat SDK's core module factories (those not in the app's own im/threads folder; not served by any registry).
package im.threads.business.serviceLocator

import android.content.Context
import im.threads.business.chatUpdates.ChatUpdateProcessor
import im.threads.business.formatters.JsonFormatter
import im.threads.business.imageLoading.ImageLoaderOkHttpProvider
import im.threads.business.preferences.Preferences
import im.threads.business.secureDatabase.DatabaseHolder
import im.threads.business.serviceLocator.core.LocatorContext
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.business.transport.AuthHeadersProvider
import im.threads.business.transport.AuthInterceptor
import im.threads.business.transport.HistoryLoader
import im.threads.business.transport.MessageParser
import im.threads.business.transport.threadsGate.ThreadsGateMessageParser
import im.threads.business.utils.AppInfo
import im.threads.business.utils.ConsultWriter
import im.threads.business.utils.DemoModeProvider
import im.threads.business.utils.DeviceInfo
import im.threads.business.utils.FileProvider
import im.threads.ui.core.ThreadsLib

/** Module declarations first, then the global locator, as in the app's own declarations. */
internal inline fun <reified T : Any> LocatorModule.resolve(): T =
    declarationRegistry[T::class]?.invoke() as T?
        ?: LocatorContext.locator.declarations[T::class]?.invoke() as T?
        ?: throw IllegalStateException("Unable to find declaration of type ${T::class.qualifiedName}")

object CoreSLModuleDeclaration1 : () -> Context {
    override fun invoke(): Context = ThreadsLib.getInstance().context
}

class CoreSLModuleDeclaration2(private val module: LocatorModule) : () -> Preferences {
    override fun invoke() = Preferences(module.resolve())
}

class CoreSLModuleDeclaration3(private val module: LocatorModule) : () -> DatabaseHolder {
    override fun invoke() = DatabaseHolder(module.resolve())
}

object CoreSLModuleDeclaration4 : () -> AuthHeadersProvider {
    override fun invoke() = AuthHeadersProvider()
}

class CoreSLModuleDeclaration5(private val module: LocatorModule) : () -> ImageLoaderOkHttpProvider {
    override fun invoke() = ImageLoaderOkHttpProvider(module.resolve())
}

class CoreSLModuleDeclaration8(private val module: LocatorModule) : () -> AuthInterceptor {
    override fun invoke() = AuthInterceptor(module.resolve())
}

class CoreSLModuleDeclaration9(private val module: LocatorModule) : () -> ConsultWriter {
    override fun invoke() = ConsultWriter(module.resolve())
}

object CoreSLModuleDeclaration10 : () -> ChatUpdateProcessor {
    override fun invoke() = ChatUpdateProcessor()
}

object CoreSLModuleDeclaration11 : () -> im.threads.business.utils.internet.NetworkInteractor {
    override fun invoke() = im.threads.business.utils.internet.NetworkInteractor()
}

class CoreSLModuleDeclaration12(private val module: LocatorModule) : () -> HistoryLoader {
    override fun invoke() = HistoryLoader(module.resolve())
}

object CoreSLModuleDeclaration13 : () -> JsonFormatter {
    override fun invoke() = JsonFormatter()
}

object CoreSLModuleDeclaration14 : () -> MessageParser {
    override fun invoke() = MessageParser()
}

class CoreSLModuleDeclaration15(private val module: LocatorModule) : () -> ThreadsGateMessageParser {
    override fun invoke() = ThreadsGateMessageParser(module.resolve())
}

object CoreSLModuleDeclaration16 : () -> AppInfo {
    override fun invoke() = AppInfo(ThreadsLib.getInstance().context)
}

object CoreSLModuleDeclaration17 : () -> DeviceInfo {
    override fun invoke() = DeviceInfo()
}

object CoreSLModuleDeclaration18 : () -> FileProvider {
    override fun invoke() = FileProvider(ThreadsLib.getInstance().context)
}

class CoreSLModuleDeclaration20(private val module: LocatorModule) : () -> DemoModeProvider {
    override fun invoke() = DemoModeProvider(module.resolve())
}
