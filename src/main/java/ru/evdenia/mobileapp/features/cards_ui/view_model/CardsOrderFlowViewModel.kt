/*
 * Decides which screen a card-ordering flow should open with, as soon as the view model is
 * created. Its startup coroutine checks for an initial payment, prepares the order form data,
 * loads the available card products and copies the registered address into the form. It then picks
 * a StartMode from the product count, the virtual-capable product count and a service flag. The
 * result and any error reach the UI through a single LiveData of ViewState, and observers clear
 * one-shot values with the consume methods.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

class CardsOrderFlowViewModel(
    private val companiesInteractor: ICompaniesInteractor,
    private val cardsOrderInteractor: ICardsOrderInteractor,
    private val servicesInteractor: IServicesInteractor
) : ViewModel() {
    /**
     * The screen the flow opens with; NeedConfirmTermsOfUse carries the mode to continue with once
     * the terms are accepted.
     */
    sealed class StartMode : Serializable {
        class NeedConfirmTermsOfUse(val nextStartMode: StartMode) : StartMode()
        object EnterCardCount : StartMode()
        object ChooseCardProduct : StartMode()
        object ChooseCardType : StartMode()
        object NoInitialPayments : StartMode()
        object NoAvailableCardProducts : StartMode()
    }

    /**
     * startMode and throwable act as one-shot events that stay set until consumed, while
     * showProgress reflects the loading state.
     */
    data class ViewState(val startMode: StartMode? = null, val throwable: Throwable? = null, val showProgress: Boolean = false)

    private val viewStateLiveData = MutableLiveData(ViewState())

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewStateLiveData.observe(owner, observer)
    }

    /**
     * LiveData redelivers its last value to new observers, so clearing startMode keeps the same
     * navigation from firing twice.
     */
    fun consumeStartMode() {
        viewStateLiveData.value = viewStateLiveData.value?.copy(startMode = null)
    }

    fun consumeThrowable() {
        viewStateLiveData.value = viewStateLiveData.value?.copy(throwable = null)
    }

    init {
        viewModelScope.launch {
            try {
                val initialPayment = companiesInteractor.getInitPayment()
                // With no initial payment the flow ends here, before progress is ever shown, so
                // showProgress needs no reset.
                if (initialPayment == null) {
                    viewStateLiveData.update {
                        it!!.copy(startMode = StartMode.NoInitialPayments)
                    }
                    return@launch
                }
                viewStateLiveData.value = viewStateLiveData.value?.copy(showProgress = true)
                // Both form-data objects are created before anything reads
                // cardOrderFormDataPublisher.value below, and each applyFormData builds on the
                // latest published value.
                cardsOrderInteractor.createCardOrderFormData()
                cardsOrderInteractor.createLimitsFormData()
                val isCardsOrderAgreementRequired = cardsOrderInteractor.needShowCardsOrderAgreement()
                val availableCardProducts = cardsOrderInteractor.loadAvailableCardProducts(true)
                if (availableCardProducts.isEmpty()) {
                    viewStateLiveData.update {
                        it!!.copy(startMode = StartMode.NoAvailableCardProducts, showProgress = false)
                    }
                    return@launch
                }
                val address = companiesInteractor.getRegisteredAddress(true)
                // Address fields that are null are written into the form as empty strings.
                cardsOrderInteractor.applyFormData(cardsOrderInteractor.cardOrderFormDataPublisher.value.copy(receiverPhone = address.receiverPhone.orEmpty(), postCode = address.postCode.orEmpty(), cityId = address.cityId.orEmpty(), cityName = address.cityName.orEmpty(), streetName = address.streetName.orEmpty()))
                val numberOfVirtualCards = availableCardProducts.count { it.canUseAsVirtual }
                val numberOfTotalCards = availableCardProducts.size
                // The service is looked up by a fixed identifier, and the result decides whether
                // the card-type choice can be offered.
                val hasVirtualCardServiceEnabled = servicesInteractor.isServiceEnabled("6B9F5B30CE661896E053066914AC5029")
                // A single available product is preselected so the flow can skip product selection
                val startMode = when {
                    // Example: with the service off and 3 products this gives ChooseCardProduct.
                    // With it on and 2 products, 1 of them virtual-capable, it falls through to
                    // ChooseCardType.
                    !hasVirtualCardServiceEnabled && numberOfTotalCards == 1 -> {
                        cardsOrderInteractor.applyFormData(cardsOrderInteractor.cardOrderFormDataPublisher.value.copy(cardProduct = availableCardProducts.first(), isAgreementNeeded = false))
                        StartMode.EnterCardCount
                    }
                    !hasVirtualCardServiceEnabled && numberOfTotalCards > 1 -> {
                        cardsOrderInteractor.applyFormData(cardsOrderInteractor.cardOrderFormDataPublisher.value.copy(isAgreementNeeded = false))
                        StartMode.ChooseCardProduct
                    }
                    hasVirtualCardServiceEnabled && numberOfVirtualCards == 0 && numberOfTotalCards == 1 -> {
                        cardsOrderInteractor.applyFormData(cardsOrderInteractor.cardOrderFormDataPublisher.value.copy(cardProduct = availableCardProducts.first(), isAgreementNeeded = false))
                        StartMode.EnterCardCount
                    }
                    else -> StartMode.ChooseCardType
                }
                // When the agreement is required, the chosen mode is wrapped so the terms screen
                // comes first.
                viewStateLiveData.value = if (isCardsOrderAgreementRequired) {
                    viewStateLiveData.value?.copy(startMode = StartMode.NeedConfirmTermsOfUse(startMode), showProgress = false)
                } else {
                    viewStateLiveData.value?.copy(startMode = startMode, showProgress = false)
                }
            } catch (throwable: Throwable) {
                // Any failure in the sequence, including interactor errors, is stored for the UI
                // and clears the progress state.
                viewStateLiveData.value = viewStateLiveData.value?.copy(throwable = throwable, showProgress = false)
            }
        }
    }

}
