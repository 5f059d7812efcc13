/*
 * Shows the user's card activation requests and sends a tap on a request to either receipt
 * confirmation or card activation. The view model is built in onCreate from the injected factory,
 * so viewModelFactory must already be injected by then. onViewCreated subscribes to the view state
 * and wires up the list. Each state toggles the progress bar, rebuilds the list when requests are
 * present and passes any error to the error resolver. A separate click hook on each row's
 * notification area shows a payment dialog when the request needs payment.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardActivationRequestsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.CardActivationRequestItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardActivationRequestsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class CardActivationRequestsFragment : BaseFragment(R.layout.fragment_card_activation_requests) {

    companion object {
        fun createInstance() = CardActivationRequestsFragment()
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    /**
     * Set only in onCreate; touching it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: CardActivationRequestsViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private val binding by viewBinding { FragmentCardActivationRequestsBinding.bind(it) }

    /**
     * Both adapters belong to the fragment, not the view, so they outlive a destroyed view and are
     * reattached to the new RecyclerView in initUi.
     */
    private val itemAdapter = ItemAdapter<CardActivationRequestItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its state survive configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CardActivationRequestsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so the observer is dropped with the view and cannot touch a
        // destroyed binding.
        viewModel.observeViewState(viewLifecycleOwner, Observer { renderViewState(it) })
        initUi()
    }

    private fun renderViewState(viewState: CardActivationRequestsViewModel.ViewState) {
        binding.progressBar.resolveVisibility(viewState.showProgress)

        // A null list leaves the shown list unchanged, while an empty list clears it.
        viewState.activationRequests?.let { renderRequestRecyclerView(it) }

        // The error is resolved on every state that carries it, not just the first one.
        viewState.throwable?.let { errorUiResolver.resolveError(this, it) }
    }

    private fun renderRequestRecyclerView(activationRequests: List<CardActivationResponseDto>) {
        // Clearing first replaces the whole list: a state with 3 requests always shows exactly 3
        // rows, never old rows plus new ones.
        itemAdapter.clear()
        val items = activationRequests
            .map { CardActivationRequestItem.ViewData.mapFrom(it) }
            .map { CardActivationRequestItem(it) }
        itemAdapter.add(items)
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        with(binding.activationRequestsRecyclerView) {
            adapter = fastAdapter
        }

        // Returning true marks the click as handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val requestId = item.viewData.requestId
            val notReceivedCards = item.viewData.notReceivedCards
            val notActivatedCards = item.viewData.notActivatedCards
            if (notReceivedCards.isNotEmpty()) {
                // If any card in the request is still not received, receipt must be confirmed
                // first, so both card lists and the virtual flag are passed on.
                flowNavigator?.openFragment(
                    CardReceiptConfirmationFragment.createInstance(
                        requestId,
                        notActivatedCards = notActivatedCards,
                        notReceivedCards = notReceivedCards,
                        isVirtual = item.viewData.isVirtual
                    )
                )
            } else {
                // Every card is received here, so activation needs only the request id and the
                // cards still to activate.
                flowNavigator?.openFragment(
                    CardActivationFragment.createInstance(
                        requestId,
                        notActivatedCards
                    )
                )
            }

            true
        }

        fastAdapter.addEventHook(clickEventHook)
    }

    // обработчик нажатий на уведомление о необходимости оплаты
    private val clickEventHook = object : ClickEventHook<CardActivationRequestItem>() {
        // Only the notification area of a row is bound, so the hook fires just for taps there.
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
            val viewsToBind = mutableListOf<View>()
            viewsToBind.add(
                viewHolder.itemView.findViewById(R.id.notificationLayout)
            )
            return viewsToBind
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<CardActivationRequestItem>,
            item: CardActivationRequestItem
        ) {
            when (v.id) {
                R.id.notificationLayout -> {
                    item.viewData.let { viewData ->
                        if (viewData.needPayment) {
                            // Exactly one not-activated card picks the singular text; zero or two
                            // and more pick the plural text.
                            val message = when {
                                viewData.notActivatedCards.size == 1 -> getString(R.string.cards_order_payments_notification_one_card)
                                else -> getString(R.string.cards_order_payments_notification_many_cards)
                            }
                            // The dialog only informs the user and has a single button that closes
                            // it.
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(message)
                                .setNeutralButton("Понятно") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun initComponent() {
        // Fills the @Inject fields from the shared cards component, creating it if needed.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Hands the shared cards component back to the storage when this fragment lets it go.
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }
}
