/*
 * Shows the locator screen for a deep link, preferring the current home flow. A LocatorFragment is
 * first offered to openFragmentInHomeFlow. When that returns false, because no home flow is
 * showing, the role is ANONYMOUS or a LocatorFragment is already in the flow, a
 * LocatorFlowFragment is opened as root instead. Both fragments receive this command and, with it,
 * filters.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment

/**
 * Opens the locator screen; [filters] holds the deep link's query parameters.
 */
class OpenLocatorScreenDeepLinkCommand(
    val filters: Map<String, String> = emptyMap()
) : DeepLinkCommand(), Serializable {

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        val locatorFragment = LocatorFragment.createInstance(
            deepLinkCommand = this
        )
        if (!deepLinkResolver.openFragmentInHomeFlow(targetFragment = locatorFragment)) {
            deepLinkResolver.openFragmentAsRoot(
                targetFragment = LocatorFlowFragment.createInstance(
                    deepLinkCommand = this
                )
            )
        }
    }

    companion object {
        const val HOST_NAME = "locator"
    }
}
