/*
 * Looks up the fuel filters for a card number through the view model's interactor, and reports
 * either the list or a thrown exception as a Result.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import kotlinx.coroutines.CoroutineScope

import ru.evdenia.mobileapp.features.locator.model.FuelFilterData

internal suspend fun CoroutineScope.loadAvailableFuelFilters(
    model: LocatorExtendedFiltersViewModel,
    cardNumber: String
): Result<List<FuelFilterData>> =
    runCatching {
        model.locationPointsFilterInteractor.loadAvailableFuelFilters(cardNumber)
    }
