/*
 * Wraps limits view data as form data; obtain() returns a copy holding a fresh LimitsViewData
 * built from the same available sum, total limit and limit group list.
 */
package ru.evdenia.mobileapp.features.cards.model

import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.utils.filter.IFormData

data class ChangeLimitsFromData(
    val limitViewData: LimitsViewData
) : IFormData {

    override fun obtain(): IFormData = copy(
        limitViewData = LimitsViewData(
            availableSumDto = limitViewData.availableSumDto,
            totalLimit = limitViewData.totalLimit,
            limitGroupList = limitViewData.limitGroupList
        )
    )
}
