/*
 * Sets up the chat library and registers the signed-in user with it: initChatBotEdna configures
 * the endpoints, then initUserForChatBot replaces any logged-in client with the current account's
 * profile, sent as JSON client data.
 */
package ru.evdenia.mobileapp.features.chat.model.dto

import android.content.Context
import com.google.gson.GsonBuilder
import im.threads.business.UserInfoBuilder
import im.threads.ui.config.ConfigBuilder
import im.threads.ui.core.ThreadsLib
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.utils.debug

class ChatBotHelper {
	companion object {
		fun initChatBotEdna(context: Context): Unit {
			// Failures are logged and tracked, not rethrown, so the caller continues.
			try {
				ConfigBuilder(context)
					.serverBaseUrl("https://chatbot.example")
					.datastoreUrl("https://chatbot.example/files")
					.threadsGateUrl("wss://chatbot.example/socket")
					.threadsGateProviderUid("cnUucGV0cm9scGx1cy5tb2JpbGVhcHA=")
					.showAttachmentsButton()
					.let { ThreadsLib.init(it) }
			} catch (e: Throwable) {
				debug( "Init chat bot Edna failed: $e")
				e.trackAppError("ChatBotHelper:initChatBotEdna")
			}
		}

		fun initUserForChatBot(currentAccount: Account, cardUser: CardUser): Unit {
			// Logging out first stops the previous account's session from carrying over.
			ThreadsLib.getInstance().logoutClient()
			val roleUserId = UserRole.parse(currentAccount.userRole)
			// Only the manager and anonymous roles report no personal cards.
			val hasCards = when (roleUserId) {
				UserRole.MANAGER,
				UserRole.ANONYMOUS -> false
				else -> true
			}
			// username falls back to accountName when name is null; role keeps the raw string.
			val chatBotClientData = ChatBotClientData(
				idCont = cardUser.userCompany?.idHeadCont,
				username = currentAccount.name ?: currentAccount.accountName,
				login = currentAccount.accountName,
				phone = currentAccount.phone,
				role = currentAccount.userRole,
				hasPersonalCards = hasCards,
				email = cardUser.email
			)
			GsonBuilder().create().toJson(chatBotClientData).let {
				ThreadsLib.getInstance().initUser(
					UserInfoBuilder(
						cardUser.analyticsUserId
					).setClientData(it).setUserName(chatBotClientData.username),
					false
				)
			}
		}
	}
}
