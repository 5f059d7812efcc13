/*
 * Shows the cards of one request so the user can confirm which ones they received, then hands them
 * on to card activation. createInstance packs the request id, the card lists and the virtual flag
 * into arguments, and the lazy properties read them back. onCreate obtains the view model and, for
 * virtual cards, confirms receipt right away. Each view state either shows the agreement or fills
 * the multi-select card list. A non-null confirmedCards list in the state sends those cards,
 * followed by every not-activated card, to CardActivationFragment.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.io.Serializable
import javax.inject.Inject
import kotlin.collections.emptyList
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardReceiptConfirmationBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto.CardData
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.CardForActivationItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardReceiptConfirmationViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardReceiptConfirmationViewModel.ViewState
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment

class CardReceiptConfirmationFragment : BaseFragment(R.layout.fragment_card_receipt_confirmation) {

    companion object {
        private const val EXT_REQUEST_ID: String = "EXT_REQUEST_ID"
        private const val EXT_NOT_ACTIVATED_CARDS = "EXT_NOT_ACTIVATED_CARDS"
        private const val EXT_NOT_RECEIVER_CARDS = "EXT_NOT_RECEIVER_CARDS"
        private const val EXT_IS_VIRTUAL = "EXT_IS_VIRTUAL"

        fun createInstance(
            requestId: String,
            notActivatedCards: List<CardData>,
            notReceivedCards: List<CardData>,
            isVirtual: Boolean
        ): CardReceiptConfirmationFragment {
            return CardReceiptConfirmationFragment().apply {
                setBundleExtras {
                    putString(EXT_REQUEST_ID, requestId)
                    // The explicit cast throws ClassCastException if the runtime list does not
                    // implement Serializable, so callers must pass such a list.
                    putSerializable(EXT_NOT_ACTIVATED_CARDS, notActivatedCards as Serializable)
                    putSerializable(EXT_NOT_RECEIVER_CARDS, notReceivedCards as Serializable)
                    putBoolean(EXT_IS_VIRTUAL, isVirtual)
                }
            }
        }
    }

    /**
     *  Factories
     */

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: CardReceiptConfirmationViewModel

    /**
     * In-State Extras
     */

    private val requestId: String by lazy {
        // A missing argument yields an empty id, which is still passed to confirmation and
        // activation.
        arguments?.getString(EXT_REQUEST_ID).orEmpty()
    }

    private val notActivatedCards: List<CardData> by lazy {
        // The safe cast checks only that the value is a List, not its element type, and falls back
        // to an empty list when the argument is absent.
        arguments?.getSerializable(EXT_NOT_ACTIVATED_CARDS) as? List<CardData> ?: emptyList()
    }

    private val notReceivedCards: List<CardData> by lazy {
        arguments?.getSerializable(EXT_NOT_RECEIVER_CARDS) as? List<CardData> ?: emptyList()
    }

    private val isVirtual: Boolean by lazy {
        // getBoolean already returns false for a missing key, so the elvis covers only absent
        // arguments.
        arguments?.getBoolean(EXT_IS_VIRTUAL) ?: false
    }

    /**
     * Views
     */

    private val binding: FragmentCardReceiptConfirmationBinding by viewBinding(FragmentCardReceiptConfirmationBinding::bind)


    /**
     * Adapter
     */

    private val itemAdapter = ItemAdapter<CardForActivationItem>()

    /**
     * Multi-select with deselection lets the user toggle any subset of cards, and
     * selectWithItemUpdate redraws an item when its selection changes.
     */
    private val fastAdapter = FastAdapter.with(itemAdapter).apply {
        getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
            allowDeselection = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, and the view model must exist before
        // onViewCreated starts observing it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardReceiptConfirmationViewModel::class.java)

        // The savedInstanceState check confirms only on first creation, so a recreated fragment
        // does not resend the request. Virtual cards skip manual selection, and all not-received
        // cards are confirmed at once.
        if (savedInstanceState == null && isVirtual && notReceivedCards.isNotEmpty()) {
            viewModel.confirmReceiptCards(notReceivedCards, requestId)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding to viewLifecycleOwner stops rendering once the view is destroyed, because
        // binding is then unusable.
        viewModel.observeViewState(viewLifecycleOwner, { renderViewState(it) })
        initUi()
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.lossCardsButton.setOnClickListener {
            flowNavigator?.openFragment(CreateRequestFragment.createInstance(0))
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.closeFlow -> {
                    flowNavigator?.closeFlow()
                }
            }
            true
        }

        // With nothing selected, the next button leads to activating the not-activated cards, so
        // it starts enabled only when such cards exist.
        binding.nextButton.isEnabled = notActivatedCards.isNotEmpty()
        binding.cardsRecyclerView.adapter = fastAdapter

        fastAdapter.getSelectExtension().selectionListener = object : ISelectionListener<CardForActivationItem> {
            override fun onSelectionChanged(item: CardForActivationItem, selected: Boolean) {
                val selectedItems: Int = fastAdapter.getSelectExtension().selectedItems.size
                val cardQuantity = resources.getQuantityString(R.plurals.cards_genitive, selectedItems, selectedItems)

                // The check box stays in step with individual toggles. An empty list counts as all
                // selected, because all returns true for no items.
                binding.selectAllCheckBox.isChecked = itemAdapter.adapterItems.all { it.isSelected }
                binding.selectedCardsCountTextView.text = getString(R.string.you_have_chosen_pattern, cardQuantity)
                // The button is disabled only when nothing is selected and there are no
                // not-activated cards. For example, 0 selected and 2 not activated leaves it
                // enabled and routes to activation.
                binding.nextButton.isEnabled = !(selectedItems <= 0 && notActivatedCards.isEmpty())
            }
        }

    }

    private fun renderViewState(viewState: ViewState) {
        // This runs for every emitted state, so the click listeners below are reassigned each
        // time.
        binding.progressBar.resolveVisibility(viewState.showProgress)

        if (viewState.showAgreement) {
            binding.agreementContent.visible()
            binding.chooseCardsContent.gone()
        } else {
            binding.agreementContent.gone()
            binding.chooseCardsContent.visible()

            renderCardsRecyclerView()
        }

        // Accepting the agreement is expected to produce a state with showAgreement false, which
        // shows the card list.
        binding.chooseCardsButton.setOnClickListener {
            viewModel.acceptAgreement()
        }

        binding.nextButton.setOnClickListener {
            val selectedCards: List<CardActivationResponseDto.CardData> =
                fastAdapter.getSelectExtension().selectedItems.map { it.data }

            // Selected cards go through confirmation first, and navigation waits for
            // confirmedCards in a later state. With no selection, activation opens directly.
            if (selectedCards.isNotEmpty()) {
                viewModel.confirmReceiptCards(selectedCards, requestId)
            } else {
                // to CardActivation fragment
                openCardActivationScreen(notActivatedCards)
            }
        }

        binding.agreementLayout.resolveVisibility(viewState.showAgreement)

        val confirmedCards = viewState.confirmedCards
        // The order is confirmed cards first, then not-activated ones. For example, 2 confirmed
        // and 1 not activated send a list of 3 cards.
        if (confirmedCards != null) {
            val arrayList = arrayListOf<CardData>()
            arrayList.addAll(confirmedCards)

            //добавляю все неактивированные карты
            arrayList.addAll(notActivatedCards)

            openCardActivationScreen(arrayList)
        }

        val throwable = viewState.throwable
        if (throwable != null) {
            // Errors are handed to the shared resolver, which receives this fragment along with
            // the throwable.
            errorUiResolver.resolveError(this, throwable)
        }


    }

    private fun openCardActivationScreen(cardsForActivation: List<CardData>) {
        // requestId travels with the cards so activation stays tied to the same request.
        flowNavigator?.openFragment(CardActivationFragment.createInstance(requestId, cardsForActivation))
    }

    /**
     * Called only while the card list content is visible.
     */
    private fun renderCardsRecyclerView() {
        // The list is rebuilt only when it does not already hold the cards, so repeated renders
        // neither add the same cards twice nor drop the selection.
        if (itemAdapter.adapterItemCount != notReceivedCards.size) {
            itemAdapter.clear()
            val cardsItem: List<CardForActivationItem> = notReceivedCards.map { CardForActivationItem(it) }
            itemAdapter.add(cardsItem)
        }

        binding.selectAllCheckBox.apply {
            // A select-all control is shown only when there are at least two cards.
            if (notReceivedCards.size > 1) visible() else gone()
        }

        binding.selectAllCheckBox.setOnClickListener {
            // isChecked already holds the toggled value when the click arrives, so it decides
            // between selecting and deselecting every item.
            if (binding.selectAllCheckBox.isChecked) {
                fastAdapter.getSelectExtension().select()
            } else {
                fastAdapter.getSelectExtension().deselect()
            }
        }
    }

    override fun initComponent() {
        // The component is fetched or created by its API class and must be released in
        // releaseComponent under the same key.
        val componentApi = componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
        componentApi.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

}
