/*
 * Sets the card order's total limit, which is the limits entry whose service id is 0, to a new
 * amount and period. The interactor's current prepared limits are read, that entry is rebuilt and
 * moved to the end of the list, and the updated copy is passed back through applyLimitsFormData.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.utils.debug

internal class CardOrderEnterTotalLimitViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor,
) : ViewModel() {

    fun applyTotalLimit(limitValue: BigDecimal, period: LimitPeriod){

        viewModelScope.launch {
            try {
                val currentLimits = cardsOrderInteractor.preparedLimitsFormDataPublisher.value
                // If no entry has service id 0, this is null and nothing is applied.
                val allLimitsLimit = currentLimits.limits.find { it.service.id == 0L }?.copy(
                    size = limitValue,
                    periodId = period.serverValue
                )
                allLimitsLimit?.let {
                    val newLimits = currentLimits.limits.toMutableList().apply {
                        // Removes every entry with id 0, so the list ends up with exactly one,
                        // appended last.
                        removeIf { it.service.id == 0L }
                        add(allLimitsLimit)
                    }
                    cardsOrderInteractor.applyLimitsFormData(currentLimits.copy(limits = newLimits))
                }
            }catch (th:Throwable){
                debug(th)
            }
        }
    }
}
