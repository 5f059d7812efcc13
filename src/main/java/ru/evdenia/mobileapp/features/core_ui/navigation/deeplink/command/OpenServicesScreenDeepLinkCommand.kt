/*
 * Handles the services deep link by opening the services suite screen in the home flow and then,
 * when the first path segment is "details", opening a detail screen as root. The detail screen is
 * chosen by serviceName: the cargo and OSAGO names open their own insurance flows. Any other value
 * goes through ServiceId parsing, with null passed as an empty string, and its cmsId opens the
 * generic details flow. The command is Serializable, so serviceName and pathSegments are carried
 * with it.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity

import java.io.Serializable

import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment

class OpenServicesScreenDeepLinkCommand(val serviceName: String?, val pathSegments: ArrayList<String>) : DeepLinkCommand(), Serializable {
    companion object {
        const val HOST_NAME = "services"

        const val SERVICE_NAME_TAXI = "taxi"
        /**
         * Only the cargo and OSAGO names are compared in execute; every other name reaches the
         * else branch and is parsed into a ServiceId.
         */
        const val SERVICE_NAME_CARGO = "cargo-insurance"
        const val SERVICE_NAME_OSAGO = "osago-insurance"
        const val SERVICE_FUEL_DELIVERY = "fuel_delivery"
        const val SERVICE_NAME_REPAIR = "repair"
        const val SERVICE_NAME_CAR_SHARING = "carsharing"
        const val SERVICE_NAME_PARKING = "parking"
        const val SERVICE_NAME_PARTS = "parts"
        const val SERVICE_NAME_SELL = "sell"
        const val SERVICE_NAME_MANAGER = "manager"
        const val SERVICE_ROAD_SIDE_ASSISTANCE = "roadside_assistance"
    }

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        // Runs for every link, so a link without "details" opens only the suite screen.
        deepLinkResolver.openFragmentInHomeFlow(ServicesSuiteFragment.newInstance())
        // firstOrNull returns null for an empty list, so empty pathSegments skip the details
        // branch.
        if (pathSegments.firstOrNull() == "details") {
            serviceName.let {
                when (it) {
                    SERVICE_NAME_CARGO -> deepLinkResolver.openFragmentAsRoot(CargoInsuranceFlowFragment.createInstance())
                    SERVICE_NAME_OSAGO -> deepLinkResolver.openFragmentAsRoot(OsagoInsuranceFlowFragment.createInstance())
                    else -> deepLinkResolver.openFragmentAsRoot(
                        ServiceDetailsFlowFragment.newInstance(
                            ServiceId.parseFromDeepLinkServiceName(
                                it ?: ""
                            ).cmsId, true
                        )
                    )
                }
            }
        }
    }
}
