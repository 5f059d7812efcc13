/*
 * States of loading one card: in progress, failed with a throwable, or succeeded with both the
 * card details and the limits view data ready to show.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model.result

import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData

sealed class LoadCardResult {
    object Progress : LoadCardResult()
    class Error(val throwable: Throwable) : LoadCardResult()
    class Success(
        val cardDetailsViewData: CardDetailsViewData,
        val limitsViewData: LimitsViewData
    ) : LoadCardResult()

}
