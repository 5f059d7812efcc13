/*
 * Exposes the locator feature's interactors and preferences to other components. These methods are
 * the only locator bindings that code outside LocatorComponent can obtain.
 */
package ru.evdenia.mobileapp.features.locator

import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences

interface LocatorComponentApi {

    fun provideLocationPointsInteractor(): ILocationPointsInteractor

    fun provideLocationPointsFilterInteractor(): ILocationPointsFilterInteractor

    fun provideLocatorPreferences(): ILocatorPreferences
}
