/*
 * Handles the transactions deep link by opening a transactions screen in the home flow. Managers
 * get the manager screen, and every other role gets the employee flow created with a null
 * argument. If openFragmentInHomeFlow returns false, no other screen is opened.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity

import java.io.Serializable

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment
import ru.evdenia.mobileapp.features.utils.debug

class OpenTransactionsScreenDeeplinkCommand : DeepLinkCommand(), Serializable {
    companion object {
        const val HOST_NAME = "transactions"
    }

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        if(!deepLinkResolver.openFragmentInHomeFlow(
                if (deepLinkResolver.getUserRole() == UserRole.MANAGER) ManagerTransactionsFragment.createInstance()
                else EmployeeTransactionsFlowFragment.createInstance(null))
        ) {
            // Only logs under the DEEPLINK tag, so the user stays on the current screen.
            debug(this, "$this in main flow impossible. Open as root needed", "DEEPLINK")
        }
    }
}
