/*
 * Lists the fragments the services suite UI component can inject, with one inject overload per
 * fragment type. Dagger fills each fragment's @Inject members from the component's graph. Kotlin
 * picks the overload by the argument's static type, so each call must pass one of the concrete
 * fragment types listed here.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.di

import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceRoadsideAssistanceFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment

interface ServiceSuiteUiComponentApi {
    fun inject(chooserOsagoTypeFlowFragment: ChooserOsagoTypeFlowFragment)
    fun inject(chooserOsagoTypeFragment: ChooserOsagoTypeFragment)
    fun inject(serviceDetailsFlowFragment: ServiceDetailsFlowFragment)
    fun inject(servicesDetailsFragment: ServiceDetailsFragment)
    fun inject(serviceRoadsideAssistanceFragment: ServiceRoadsideAssistanceFragment)
    fun inject(servicesWebFragment: ServiceWebFragment)
    fun inject(servicesSuiteFragment: ServicesSuiteFragment)
}
