/*
 * Edits a card's limits: the form data lives in a publisher owned by the interactor, and this
 * ViewModel mirrors it into LiveData. The collector started in init copies each published form
 * into viewState. initialize and removeLimits publish new form data, which reaches viewState
 * through that collector. saveLimits sends the form data the publisher holds at call time and
 * reports progress, success or error through changeLimitViewState.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitGroupViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.utils.debug

class ChangeLimitsViewModel(
    private val managerCardsInteractor: IManagerCardsInteractor
) : ViewModel() {
    /**
     * Only the init collector writes this state, so it always reflects the publisher's latest form
     * data.
     */
    private val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    private val changeLimitViewState = MutableLiveData(ChangeLimitViewState())

    init {
        // The collection runs until viewModelScope is cancelled. Any error that ends it,
        // cancellation included, is only logged, and viewState then stops updating.
        viewModelScope.launch {
            try {
                managerCardsInteractor.limitsFromDataPublisher.getCurrentFormDataPublisher().collect { formData ->
                    viewState.update { state ->
                        state.copy(currentFromData = formData)
                    }
                }
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    fun initialize(cardDto: CardDto) {
        viewModelScope.launch {
            // Maps the card into limits view data and publishes it as the current form. The init
            // collector then pushes it into viewState.
            managerCardsInteractor.limitsFromDataPublisher.applyCurrentFormData(ChangeLimitsFromData(LimitsViewData.mapFrom(cardDto)))
        }
    }

    fun saveLimits(cardDto: CardDto) {
        viewModelScope.launch {
            try {
                // The form is read before progress is shown, so a failed read skips straight to
                // the error state.
                val data = managerCardsInteractor.limitsFromDataPublisher.getCurrentFormData()
                // Clears any earlier success flag and error before the save starts.
                changeLimitViewState.update { it.copy(limitsSaved = false, showProgress = true, throwable = null) }
                managerCardsInteractor.saveLimits(cardDto, data)
                // Observers of card changes are notified only after saveLimits returns without
                // throwing.
                managerCardsInteractor.notifyCardChanged(ChangeCardEvent.LimitsChanged(cardDto.number))
                changeLimitViewState.update { it.copy(limitsSaved = true, showProgress = false) }
            } catch (e: Throwable) {
                e.trackAppError("ChangeLimitsViewModel:saveLimits")
                // Every failure is tracked, but the UI state is left unchanged when the coroutine
                // was cancelled.
                if (e !is CancellationException) {
                    changeLimitViewState.update {
                        it.copy(limitsSaved = false, showProgress = false, throwable = e)
                    }
                }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun observeChangeLimitViewState(owner: LifecycleOwner, observer: Observer<ChangeLimitViewState>) {
        changeLimitViewState.observe(owner, observer)
    }

    fun removeLimits(limitViewData: List<LimitViewData>) {
        viewModelScope.launch {
            try {
                val data = managerCardsInteractor.limitsFromDataPublisher.getCurrentFormData()
                val offLineGroup = data.limitViewData.offLineGroup
                val onlineGroup = data.limitViewData.onlineGroup

                // Example: removing ids 2 and 5 from online limits [1, 2, 3] leaves [1, 3]. Ids
                // that are not present are ignored.
                val ids = limitViewData.map { it.id }

                val onlineLimits = data.limitViewData.onlineLimits.filterNot { ids.contains(it.id) }
                // The offline group, if present, is kept as it is, so only online limits can be
                // removed.
                val groups = mutableListOf<LimitGroupViewData>()
                offLineGroup?.let { groups.add(it) }

                groups.add(onlineGroup.copy(additionalLimits = onlineLimits))

                managerCardsInteractor.limitsFromDataPublisher.applyCurrentFormData(
                    data.copy(limitViewData = data.limitViewData.copy(
                        limitGroupList = groups
                    ))
                )
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    data class ChangeLimitViewState(
        val limitsSaved: Boolean = false,
        val showProgress: Boolean = false,
        val throwable: Throwable? = null,
    )

    data class ViewState(
        val currentFromData: ChangeLimitsFromData? = null
    )
}
