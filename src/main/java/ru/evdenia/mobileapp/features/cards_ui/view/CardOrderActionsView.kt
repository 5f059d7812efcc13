/*
 * A horizontal bar with card-order and card-activation buttons whose visibility, sizing and click
 * routing follow the ManagerHomeCardsViewModel state. The factory is injected in init, the host
 * then calls initializeWith, and only after that may refresh be used, because viewModel is
 * lateinit. Each emitted ViewState is drawn by renderViewState, which also rebinds both click
 * listeners. Clicks go to the OnActionClickListener given to setActionClickListener; with none set
 * they do nothing.
 */
package ru.evdenia.mobileapp.features.cards_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.databinding.ViewCardOrderActionsBinding
import ru.evdenia.mobileapp.features.analytics.events.YandexAmplitudeElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerHomeCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

@Suppress("unused")
class CardOrderActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    private val binding = ViewCardOrderActionsBinding.inflate(LayoutInflater.from(context), this)

    private var actionClickListener: OnActionClickListener? = null

    private lateinit var viewModel: ManagerHomeCardsViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    init {
        // In the layout editor preview injection is skipped, so viewModelFactory stays unset and
        // initializeWith must not run there.
        if (!isInEditMode) {
            App.get().componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
        }
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun initializeWith(storeOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner) {
        // The provider returns the same instance for the same storeOwner, so this view shares its
        // view model with other users of that owner.
        val viewModel = ViewModelProvider(storeOwner, viewModelFactory)
            .get(ManagerHomeCardsViewModel::class.java)
        this.viewModel = viewModel
        viewModel.observeViewState(lifecycleOwner, Observer(::renderViewState))
    }

    private fun renderViewState(viewState: ManagerHomeCardsViewModel.ViewState) {
        // Hiding has two causes: loading in progress, or no card-order right. Only when both pass
        // is the bar shown.
        if (viewState.showProgress) {
            gone()
            return
        }

        if (!viewState.canMakeCardOrder) {
            gone()
            return
        }

        else {
            visible()
        }

        if (viewState.isCardActivationAvailable) {
            binding.activateCardButton.visible()
            binding.cardOrderTextView.gone()
            // Shrinking the order button to wrap content leaves room for the activation button,
            // which shows the request count.
            binding.cardOrderButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            binding.activationRequestCountTextView.text = viewState.activationRequestsCount.toString()
        } else {
            binding.activateCardButton.gone()
            binding.cardOrderButton.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            binding.cardOrderTextView.visible()
        }

        // The listener is replaced on every render so it reads the latest state. Verification is
        // checked before top-up: an unverified user who also may not order gets
        // onNeedAccountVerification.
        binding.cardOrderButton.setOnClickListener {
            if (viewState.userIsVerified && viewState.isCardOrderAllowed) {
                actionClickListener?.openCardOrder()
            } else if (!viewState.userIsVerified) {
                actionClickListener?.onNeedAccountVerification()
            } else if (!viewState.isCardOrderAllowed) {
                actionClickListener?.onNeedAccountTopup()
            }
        }

        binding.activateCardButton.setOnClickListener {
            // The analytics event is sent on every click, before deciding which callback to run.
            trackAnalyticEvent(
                YandexAmplitudeElementClickEvent(
                    "Активация карт",
                    "Карты компании"
                )
            )
            if (viewState.userIsVerified && viewState.isCardOrderAllowed) {
                actionClickListener?.openCardActivation()
            } else if (!viewState.userIsVerified) {
                actionClickListener?.onNeedAccountVerification()
            } else if (!viewState.isCardOrderAllowed) {
                actionClickListener?.onNeedAccountTopup()
            }
        }


    }

    /**
     * Calling this before initializeWith throws, since viewModel is still uninitialized.
     */
    fun refresh() {
        viewModel.refresh()
    }

    fun setActionClickListener(actionClickListener: OnActionClickListener) {
        this.actionClickListener = actionClickListener
    }

    interface OnActionClickListener {
        fun openCardOrder()
        fun openCardActivation()
        fun onNeedAccountVerification()
        fun onNeedAccountTopup()
    }
}
