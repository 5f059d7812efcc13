package ru.evdenia.mobileapp.features.core_ui.navigation

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand

/**
 * App-wide navigation that leaves the current flow: outside apps (browser, dialer, mail) and the
 * personal office of a signed-in role.
 */
interface INavigator {

    fun openUrl(link: String)

    fun callSupport()

    fun callNumber(phone: String)

    fun showEmailSender(email: String, subject: String, text: String)

    /**
     * Opens the home screen of the role; a deep link command, if any, is run there.
     */
    fun openPersonalOffice(userRole: UserRole, deepLinkCommand: DeepLinkCommand? = null)
}
