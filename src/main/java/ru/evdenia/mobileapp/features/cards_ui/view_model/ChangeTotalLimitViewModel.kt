/*
 * Changes the total card limit inside form data held by the interactor's limits publisher.
 * Preparing that data is launched once when the view model is created. Each apply call copies the
 * publisher's current form data with new limit values and passes it back.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.utils.debug

class ChangeTotalLimitViewModel(
        private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {
    init {
        viewModelScope.launch {
            managerCardsInteractor.limitsFromDataPublisher.prepareFormData()
        }
    }

    fun applyTotalLimit(limitValue: BigDecimal, period: LimitPeriod, walletValue: BigDecimal?) {
        viewModelScope.launch {
            try {
                val formData = managerCardsInteractor.limitsFromDataPublisher.getPreparedFormDataPublisher().value
                // When the form has no total limit, the safe-call copy leaves it null, so the
                // given values are not stored.
                managerCardsInteractor.limitsFromDataPublisher.apply { applyCurrentFormData(
                    formData.copy(limitViewData = formData.limitViewData.copy(totalLimit = formData.limitViewData.totalLimit?.copy(
                        size = limitValue,
                        periodId = period.serverValue,
                        onlineWalletBalance = walletValue
                    )))
                ) }
            } catch (exception: Throwable) {
                debug(exception)
            }
        }
    }
}
