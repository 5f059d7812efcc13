/*
 * Injection entry points for the three delivery fuel fragments. Callers hold the component through
 * this interface, and each inject call fills the given fragment's injected members.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di

import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelCreateOrderFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelFlowFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment

interface DeliveryFuelUiComponentApi {

    // Fragments
    fun inject(deliveryFuelCreateOrderFragment: DeliveryFuelCreateOrderFragment)
    fun inject(deliveryFuelFlowFragment: DeliveryFuelFlowFragment)
    fun inject(deliveryFuelOrderHistoryFragment: DeliveryFuelOrderHistoryFragment)
}
