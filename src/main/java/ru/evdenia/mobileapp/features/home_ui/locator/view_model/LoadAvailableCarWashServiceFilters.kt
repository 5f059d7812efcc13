/*
 * Fetches the car wash service filters through the view model's interactor; runCatching turns any
 * exception from the suspend call into a failed Result.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import kotlinx.coroutines.CoroutineScope

import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData

internal suspend fun CoroutineScope.loadAvailableCarWashServiceFilters(
    model: LocatorExtendedFiltersViewModel
): Result<List<CarWashServiceFilterData>> =
    runCatching {
        model.locationPointsFilterInteractor.loadAvailableCarWashServiceFilters()
    }
