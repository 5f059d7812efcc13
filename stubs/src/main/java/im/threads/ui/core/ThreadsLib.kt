// Stand-in for the chat SDK's im.threads.ui.core.ThreadsLib (not served by any registry): called members only.
package im.threads.ui.core

import android.content.Context
import im.threads.business.UserInfoBuilder
import im.threads.business.serviceLocator.core.LocatorContext
import im.threads.business.serviceLocator.core.LocatorModule
import im.threads.ui.config.ChatStyle
import im.threads.ui.config.ConfigBuilder

/**
 * The chat library's entry point. init loads the core module (its registration, when present,
 * fills the module) into the global service locator; getInstance before init throws.
 */
class ThreadsLib private constructor(val config: ConfigBuilder) {
    val context: Context get() = config.context
    var lightTheme: ChatStyle? = null
        private set
    var user: UserInfoBuilder? = null
        private set

    fun applyLightTheme(style: ChatStyle) {
        lightTheme = style
    }

    fun initUser(userInfo: UserInfoBuilder, forceRegistration: Boolean) {
        user = userInfo
    }

    fun logoutClient() {
        user = null
    }

    companion object {
        private const val CORE_REGISTRATION = "im.threads.business.serviceLocator.CoreSLModuleRegistration"
        private var instance: ThreadsLib? = null

        @JvmStatic
        fun init(config: ConfigBuilder) {
            instance = ThreadsLib(config)
            val module = LocatorModule()
            val registration = try {
                Class.forName(CORE_REGISTRATION).getField("INSTANCE").get(null)
            } catch (e: ReflectiveOperationException) {
                null
            }
            @Suppress("UNCHECKED_CAST")
            (registration as? (LocatorModule) -> Unit)?.invoke(module)
            LocatorContext.locator.loadModule(module)
        }

        @JvmStatic
        fun getInstance(): ThreadsLib = instance ?: throw IllegalStateException("ThreadsLib.init was not called")
    }
}
