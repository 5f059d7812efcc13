/*
 * Lists the screens that the locator UI component can inject. The type of each parameter tells
 * Dagger which members-injection to generate.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di

import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.HowActivatePpayBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment

/**
 * Callers hold this interface rather than the generated component, and LocatorUiComponentFactory
 * returns it.
 */
interface LocatorUiComponentApi {

    fun inject(fragment: LocatorFragment)

    fun inject(fragment: LocatorMapSettingsBottomSheet)

    fun inject(fragment: LocatorExtendedFiltersFragment)

    fun inject(pointInfoFragment: PointInfoFragment)

    fun inject(howActivatePpayBottomSheet: HowActivatePpayBottomSheet)

    fun inject(fragment: ActivePpayOrdersBottomSheet)

}
