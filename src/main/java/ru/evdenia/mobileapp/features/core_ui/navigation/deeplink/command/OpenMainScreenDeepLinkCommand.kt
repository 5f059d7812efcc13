/*
 * Brings a deep link to the home screen of the current role, then optionally opens a sub-screen
 * named by the first path segment. For managers it first pops any back stack entry named after
 * ManagerHomeFragment, inclusive, and opens that fragment in the home flow. Every other role,
 * ANONYMOUS included, gets the same steps with EmployeeHomeFragment. The sub-screen is opened as a
 * root whether or not the home step succeeded.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.bills_ui.fragment.AccountTopUpFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerHomeFragment

class OpenMainScreenDeepLinkCommand(
    val pathSegments: ArrayList<String>
) : DeepLinkCommand(), Serializable {

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        if (deepLinkResolver.getUserRole() == UserRole.MANAGER) {
            // open manager home screen:
            val fragment = ManagerHomeFragment.createInstance()
            // Back stack names are simple class names, as openFragmentAsRoot sets them; when no
            // entry has this name, nothing is popped.
            activity.supportFragmentManager.popBackStack(
                fragment.javaClass.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            deepLinkResolver.openFragmentInHomeFlow(
                targetFragment = fragment
            )

            // open target sub-screen:
            val targetName = pathSegments.firstOrNull()
            // For managers, balance opens AccountTopUpFlowFragment and cards opens
            // CompanyCardsFlowFragment. For example, path /cards gives [cards] and the company
            // cards flow, while an empty path opens only the home screen.
            when (targetName) {
                "balance" -> {
                    deepLinkResolver.openFragmentAsRoot(
                        targetFragment = AccountTopUpFlowFragment.createInstance()
                    )
                }

                "cards" -> {
                    deepLinkResolver.openFragmentAsRoot(
                        targetFragment = CompanyCardsFlowFragment.createInstance()
                    )
                }

                else -> {}
            }
        } else {
            // open employee home screen:
            val fragment = EmployeeHomeFragment.createInstance()
            activity.supportFragmentManager.popBackStack(
                fragment.javaClass.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            deepLinkResolver.openFragmentInHomeFlow(
                targetFragment = fragment
            )

            // open target sub-screen:
            val targetName = pathSegments.firstOrNull()
            // Employees only have cards; a balance segment here is ignored and just the home
            // screen is shown.
            when (targetName) {
                "cards" -> {
                    deepLinkResolver.openFragmentAsRoot(
                        targetFragment = EmployeeCardsFragment.createInstance()
                    )
                }

                else -> {}
            }
        }
    }

    companion object {
        const val HOST_NAME = "main"
    }
}
