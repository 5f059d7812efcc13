/*
 * Fetches the car wash ability filters through the view model's interactor without a card number,
 * and turns any thrown exception into a failed Result.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import kotlinx.coroutines.CoroutineScope

import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData

internal suspend fun CoroutineScope.loadAvailableCarWashAbilityFilters(
    model: LocatorExtendedFiltersViewModel
): Result<List<CarWashAbilityFilterData>> =
    runCatching {
        model.locationPointsFilterInteractor.loadAvailableCarWashAbilityFilters()
    }
