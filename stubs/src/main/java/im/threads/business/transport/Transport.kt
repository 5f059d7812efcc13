// Stand-in for the chat SDK's im.threads.business.transport (not served by any registry): called members only.
package im.threads.business.transport

import im.threads.business.preferences.Preferences
import im.threads.business.secureDatabase.DatabaseHolder
import im.threads.business.utils.AppInfo
import im.threads.business.utils.ClientUseCase
import im.threads.business.utils.DeviceInfo

class AuthHeadersProvider

class AuthInterceptor(val headersProvider: AuthHeadersProvider)

class HistoryLoader(val databaseHolder: DatabaseHolder)

class MessageParser

class OutgoingMessageCreator(
    val preferences: Preferences,
    val clientUseCase: ClientUseCase,
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo
)
