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
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitServiceDto
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

/**
 * @CardOrderChangeLimitViewModel - запрашивает список доступных сервисов для создания нового лимита, изменяет существующие.
 */
class CardOrderChangeLimitViewModel(private val cardsOrderInteractor: ICardsOrderInteractor) : ViewModel() {

    private val viewState = MutableLiveData(ViewState(emptyList(), false))

    init {
        viewModelScope.launch {
            cardsOrderInteractor.prepareLimitsFormData()
        }
    }

    /**
     * Загружает список сервисов, по которым возможно произвести установку нового лимита или внести изменение уже установленного.
     * @param selectedServiceIds - список ID сервисов, на которых устанавливаем лимит (за исключением набора редактируемых выбранных в поле)
     */
    fun loadAvailableServices(selectedServiceIds: List<Long>) {
        viewModelScope.launch {
            try {
                // Clears any earlier error so a retry starts clean.
                viewState.update {
                    it.copy(showProgress = true, error = null)
                }
                val availableLimits = cardsOrderInteractor.run {
                    preparedLimitsFormDataPublisher.value
                }.limits
                when (val cardTokenId = cardsOrderInteractor.run {
                    cardOrderFormDataPublisher.value
                }.cardProduct?.id?.toString()) {
                    // No card product chosen means there is no token to query, so an error is
                    // reported instead.
                    null -> {
                        viewState.update {
                            it.copy(showProgress = false, error = IllegalStateException())
                        }
                    }
                    else -> {
                        val servicesList = cardsOrderInteractor.loadAvailableServices(productId = cardTokenId)
                        // Services that already have a limit are hidden unless they are in
                        // selectedServiceIds, which are the ones being edited. So limits on
                        // services A and B, with B being edited, leave B in the list and drop A.
                        viewState.update { viewState ->
                            viewState.copy(
                                availableServices = servicesList
                                    .filterNot { serviceDto ->
                                        serviceDto.serviceId in availableLimits.map {
                                            it.service.id
                                        } && serviceDto.serviceId !in selectedServiceIds
                                    },
                                showProgress = false)
                        }
                    }
                }
            } catch (exception: Throwable) {
                viewState.update {
                    it.copy(showProgress = false, error = exception)
                }
            }
        }
    }

    /**
     * Обновляет список сервисов на которых применяется лимит.
     * Если сервисов несколько, но ID общего лимита не заполнен, то используется nextCommonLimitId.
     * В противном случае, редактируем общий лимит.
     * @param selectedServices - список сервисов, составляющий результат выбора оператора
     * @param lastServiceIds -     список ID сервисов, над которыми редактируем лимиты.
     * @param currentCommonLimitId - текущий общий идентификатор лимитов.
     * @param nextCommonLimitId - следующий после последнего общий лимит.
     * @param limitSize - размер нового лимита
     * @param period - период обновления лимита
     */
    fun updateServices(selectedServices: List<Service>, lastServiceIds: List<Long>,
                       currentCommonLimitId: Long, nextCommonLimitId: Long,
                       limitSize: BigDecimal, period: LimitPeriod) {
        viewModelScope.launch {
            try {
            val currentLimits = cardsOrderInteractor.run {
                preparedLimitsFormDataPublisher.value
            }.limits.toMutableList()
            // Dropping the edited services' old limits first means deselected services lose their
            // limit and reselected ones are not added twice.
            currentLimits.removeAll {
                it.service.id in lastServiceIds
            }
            // Several selected services share one common limit id. A non-positive current id means
            // none has been assigned yet, so the next free one is taken. For example, current 0
            // and next 5 with three services gives all three the code 5. A single service always
            // gets 0.
            val limitCode = if (selectedServices.size > 1) {
                when (currentCommonLimitId) {
                    in Long.MIN_VALUE .. 0L -> nextCommonLimitId
                    else -> currentCommonLimitId
                }
            } else 0L
            debug(this, "Target commonLimitId: $limitCode")
            currentLimits.addAll(selectedServices.map { service ->
                CardOrderLimitDto(limitSize,
                    if (selectedServices.size > 1) limitCode else 0L,
                    false,
                    CardOrderLimitServiceDto.mapFrom(service),
                    false,
                    period.serverValue)
            })
            // Only the limits are replaced; the other fields keep their published values.
            val newOrderLimitsFormData = cardsOrderInteractor.run {
                preparedLimitsFormDataPublisher.value
            }.copy(
                limits = currentLimits
            )
            cardsOrderInteractor.applyLimitsFormData(newOrderLimitsFormData)
            } catch (exception: Throwable) {
                viewState.update {
                    it.copy(showProgress = false, error = exception)
                }
            }
        }
    }

    /**
     * @param owner жизненный цикл, к которому привязано наблюдение
     * @param observer наблюдатель
     * */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    /**
     * Информируем вью модель, что ошибку больше можно сбросить
     */
    fun consumeError() {
        // LiveData hands its last value to new observers, so an error left here would be shown
        // again after resubscribing.
        viewState.update {
            it.copy(error = null)
        }
    }

    data class ViewState(
        val availableServices: List<Service>,
        val showProgress: Boolean,
        val error: Throwable? = null
    )

}
