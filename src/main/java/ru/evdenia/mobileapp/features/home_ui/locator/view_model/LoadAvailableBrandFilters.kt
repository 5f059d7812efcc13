/*
 * Asks the view model's filter interactor for the brand filters available to a card number, and
 * returns any thrown exception as a failed Result.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import kotlinx.coroutines.CoroutineScope

import ru.evdenia.mobileapp.features.locator.model.BrandFilterData

internal suspend fun CoroutineScope.loadAvailableBrandFilters(
    model: LocatorExtendedFiltersViewModel,
    cardNumber: String
): Result<List<BrandFilterData>> =
    runCatching {
        model.locationPointsFilterInteractor.loadAvailableBrandFilters(cardNumber)
    }
