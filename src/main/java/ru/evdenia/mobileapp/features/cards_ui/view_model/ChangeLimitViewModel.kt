/*
 * Lets the user pick services for a card's online limit group and writes the resulting limits back
 * into the interactor's shared form data. The init block launches prepareFormData on the same
 * publisher that both loading methods later read through getPreparedFormDataPublisher().value.
 * loadAvailableServices reports its progress, its filtered service list and any error through the
 * private viewState, which the UI reads via observeViewState. updateServices rebuilds the online
 * group's limits and publishes the new form with applyCurrentFormData. consumeError clears a
 * stored error once it has been handled.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitGroupViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData

class ChangeLimitViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {

    data class ViewState(
        val availableServices: List<Service>,
        val showProgress: Boolean,
        val error: Throwable? = null
    )

    /**
     * Starts with an empty list, no progress and no error, so the it!! in each update lambda has a
     * value to copy.
     */
    private val viewState = MutableLiveData(ViewState(emptyList(), false))

    init {
        viewModelScope.launch {
            managerCardsInteractor.limitsFromDataPublisher.prepareFormData()
        }
    }

    fun loadAvailableServices(selectedServiceIds: List<Long>, cardNumber: String) {
        viewModelScope.launch {
            try {
                viewState.update {
                    it!!.copy(showProgress = true, error = null)
                }

                val currentForm = managerCardsInteractor.limitsFromDataPublisher
                    .getPreparedFormDataPublisher().value
                // Only the first online group counts; if there is none, nothing is treated as
                // already limited and no service is hidden.
                val additionalLimits = currentForm.limitViewData.limitGroupList
                    .firstOrNull { it.isOnline }
                    ?.additionalLimits
                    ?: emptyList()

                val allServices = managerCardsInteractor.loadAvailableServices(cardNumber)
                // Example: services 1, 2 and 3, existing online limits 2 and 3, selectedServiceIds
                // [3]. Service 2 is dropped and the list keeps 1 and 3.
                val currentlySelectedIds = additionalLimits.map { it.id }

                // Hide services that already have a limit, unless they belong to the current selection
                val filteredServices = allServices.filter { service ->
                    !(currentlySelectedIds.contains(service.serviceId) && !selectedServiceIds.contains(service.serviceId))
                }

                viewState.update {
                    it!!.copy(
                        availableServices = filteredServices,
                        showProgress = false
                    )
                }

            } catch (t: Throwable) {
                // Any throwable from reading the form or loading services ends the progress and
                // keeps the error in the state until consumeError is called.
                viewState.update {
                    it!!.copy(
                        showProgress = false,
                        error = t
                    )
                }
            }
        }
    }

    fun updateServices(
        selectedServices: List<Service>,
        lastServiceIds: List<Long>,
        currentCommonLimitId: Long,
        nextCommonLimitId: Long,
        limitSize: BigDecimal,
        period: LimitPeriod,
        onlineWalletBalance: BigDecimal?
    ) {
        viewModelScope.launch {
            val preparedForm = managerCardsInteractor.limitsFromDataPublisher
                .getPreparedFormDataPublisher().value

            // The rebuilt group list holds at most this first offline group plus the online group.
            val offlineLimitGroupData = preparedForm.limitViewData.limitGroupList
                .firstOrNull { !it.isOnline }

            // Without an online group, a new empty one marked online is created, so the selected
            // services still get a group to live in.
            val onlineLimitGroupData = preparedForm.limitViewData.limitGroupList
                .firstOrNull { it.isOnline } ?: LimitGroupViewData(
                "Лимиты Альфа Топливо",
                true,
                emptyList(),
                null
            )

            val currentLimits = onlineLimitGroupData.additionalLimits.orEmpty().toMutableList()
            // Removes the previous selection first, so reselected services are replaced, not
            // duplicated. Example: limits 5 and 7, lastServiceIds [7], selected 7 and 9 gives 5, a
            // new 7 and 9.
            currentLimits.removeAll { it.id in lastServiceIds }
            // Zero or a negative id means there is no current common limit, so nextCommonLimitId
            // is used. Every new limit shares this one id.
            val commonId = if (currentCommonLimitId > 0) currentCommonLimitId else nextCommonLimitId

            // Read from the group's first additional limit as it was before the removal above.
            // With no limits it is zero, and every new limit gets the same value.
            val initialSpentSize = onlineLimitGroupData.additionalLimits
                ?.firstOrNull()
                ?.spentSize
                ?: BigDecimal.ZERO

            val newServiceLimits = selectedServices.map { service ->
                LimitViewData(
                    name = service.name,
                    size = limitSize,
                    spentSize = initialSpentSize,
                    periodId = period.serverValue,
                    unitName = service.unit,
                    commonLimitId = commonId,
                    isIndividual = false,
                    onlineWalletBalance = onlineWalletBalance,
                    id = service.serviceId
                )
            }

            // New limits go after the limits that were kept.
            currentLimits.addAll(newServiceLimits)

            val updatedViewData = preparedForm.copy(
                limitViewData = preparedForm.limitViewData.copy(
                    limitGroupList = mutableListOf<LimitGroupViewData>().apply {
                        offlineLimitGroupData?.let { add(it) }
                        add(
                            onlineLimitGroupData.copy(
                                additionalLimits = currentLimits
                            )
                        )
                    }
                )
            )

            managerCardsInteractor.limitsFromDataPublisher.applyCurrentFormData(updatedViewData)
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    /**
     * Clearing the error means later state emissions no longer carry a throwable that has already
     * been handled.
     */
    fun consumeError() {
        viewState.update {
            it!!.copy(error = null)
        }
    }
}
