/*
 * Opens the role's more screen in the home flow, then possibly a sub-screen chosen by the first
 * path segment. MANAGER gets ManagerMoreFragment and every other role gets EmployeeMoreFragment.
 * The boolean result of that step is ignored, so the sub-screen still opens as a root when no home
 * flow is present.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeMoreFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerMoreFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestsFlowFragment

class OpenMoreScreenDeepLinkCommand(
    val pathSegments: ArrayList<String>
) : DeepLinkCommand(), Serializable {

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        // open more screen:
        deepLinkResolver.openFragmentInHomeFlow(
            targetFragment = if (deepLinkResolver.getUserRole() == UserRole.MANAGER) {
                ManagerMoreFragment.createInstance()
            } else {
                EmployeeMoreFragment.createInstance()
            }
        )

        // open target sub-screen:
        val targetName = pathSegments.firstOrNull()
        // history opens PprPayHistoryFragment and requests opens RequestsFlowFragment; for
        // example, /requests gives [requests]. Any other or missing segment stops after the more
        // screen.
        when (targetName) {
            SCREEN_NAME_PPAY_HISTORY -> {
                deepLinkResolver.openFragmentAsRoot(
                    targetFragment = PprPayHistoryFragment.createInstance()
                )
            }

            SCREEN_NAME_REQUESTS -> {
                deepLinkResolver.openFragmentAsRoot(
                    targetFragment = RequestsFlowFragment.createInstance()
                )
            }

            else -> {}
        }
    }

    companion object {
        const val HOST_NAME = "more"
        /**
         * Values compared against the first path segment.
         */
        const val SCREEN_NAME_PPAY_HISTORY = "history"
        const val SCREEN_NAME_REQUESTS = "requests"
    }
}
