/*
 * Shows an agreement step and then a multi-select list of cards to activate, driven by view states
 * from CardActivationViewModel. createInstance puts the request id and card list into the
 * arguments bundle, and lazy fields read them back on first use. The view model is created in
 * onCreate before onViewCreated subscribes to it. The FastAdapter and its select extension are
 * fields of the fragment, not of the view, so loaded items and the current pick outlive a rebuilt
 * view. Each render turns the state into visibility changes, button handlers, the success dialog
 * or error handling.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.io.Serializable
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardActivationBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.CardForActivationItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardActivationViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment

class CardActivationFragment : BaseFragment(R.layout.fragment_card_activation) {

    companion object {

        private const val EXT_REQUEST_ID = "EXT_REQUEST_ID"

        private const val EXT_CARDS_FOR_ACTIVATION = "EXT_CARDS_FOR_ACTIVATION"

        fun createInstance(
            requestId: String,
            cardsForActivation: List<CardActivationResponseDto.CardData>
        ): CardActivationFragment {
            return CardActivationFragment().apply {
                setBundleExtras {
                    putString(EXT_REQUEST_ID, requestId)
                    // The cast throws ClassCastException if the list's runtime class is not
                    // Serializable, so callers must pass a serializable List such as the standard
                    // ArrayList.
                    putSerializable(EXT_CARDS_FOR_ACTIVATION, cardsForActivation as Serializable)
                }
            }
        }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: CardActivationViewModel

    private val binding by viewBinding { FragmentCardActivationBinding.bind(it) }

    /**
     * A missing bundle or key yields an empty request id rather than null.
     */
    private val requestId by lazy { arguments?.getString(EXT_REQUEST_ID, "") ?: "" }

    private val cardsForActivation by lazy {
        val cards = arguments?.getSerializable(EXT_CARDS_FOR_ACTIVATION)
        ((cards as? List<*>) as? List<CardActivationResponseDto.CardData>) ?: emptyList()
    }

    /**
     * Created with the fragment instance, so items added by renderCardsRecyclerView stay in place
     * when the view is destroyed and made again.
     */
    private val itemAdapter = ItemAdapter<CardForActivationItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, or reading the lateinit field throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardActivationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        initUi()
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.lossCardsButton.setOnClickListener {
            getFlowNavigator()?.openFragment(CreateRequestFragment.createInstance(0))
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.closeFlow) {
                getFlowNavigator()?.closeFlow()
            }
            // Returning true marks every menu item click as handled, not only closeFlow.
            true
        }

        val selectExtension = fastAdapter.getSelectExtension()

        binding.cardsRecyclerView.adapter = fastAdapter
        selectExtension.isSelectable = true
        selectExtension.selectWithItemUpdate = true
        selectExtension.multiSelect = true
        selectExtension.allowDeselection = true

        // Recomputes everything from the select extension on each change. For example, with 3
        // cards and 2 picked, the text uses the plural form for 2, the select-all box is unchecked
        // and Activate is enabled.
        fastAdapter.getSelectExtension().selectionListener = object: ISelectionListener<CardForActivationItem> {
            override fun onSelectionChanged(item: CardForActivationItem, selected: Boolean) {
                val selectedCount = fastAdapter.getSelectExtension().selectedItems.size
                val pluralPattern = resources.getQuantityString(R.plurals.cards_genitive, selectedCount, selectedCount)
                // all() on an empty adapter is true, so with no items the box reads as checked.
                binding.selectAllCheckBox.isChecked = itemAdapter.adapterItems.all { it.isSelected }
                binding.selectedCardsCountTextView.text = getString(R.string.you_have_chosen_pattern, pluralPattern)

                binding.activateButton.isEnabled = selectedCount > 0
            }
        }
        // A view made again (back from the lost-cards request) keeps the pick, so Activate follows it.
        binding.activateButton.isEnabled = selectExtension.selectedItems.isNotEmpty()
    }

    private fun renderViewState(viewState: CardActivationViewModel.ViewState) {
        binding.progressBar.resolveVisibility(viewState.showProgress)

        // The card list is filled only in the non-agreement branch, so no items exist until the
        // agreement has been accepted.
        if (viewState.showAgreement) {
            binding.agreementContent.visible()
            binding.chooseCardsContent.gone()
        } else {
            binding.agreementContent.gone()
            binding.chooseCardsContent.visible()
            renderCardsRecyclerView()
        }

        // Handlers are set again on every render; each call replaces the previous listener, so
        // they do not stack.
        binding.chooseCardsButton.setOnClickListener { viewModel.acceptAgreement() }
        binding.activateButton.setOnClickListener {
            val selectedCardsData = fastAdapter.getSelectExtension().selectedItems.map { it.data }
            // The view model receives the picked cards together with the full list and the request
            // id.
            viewModel.activateCards(selectedCardsData, cardsForActivation, requestId)
        }

        binding.agreementLayout.resolveVisibility(viewState.showAgreement)

        // Every state with non-null activatedCards opens the dialog, once per render.
        if (viewState.activatedCards != null)
            showCardActivationSuccessAlert()

        viewState.throwable?.let {
            errorUiResolver.resolveError(
                fragment = this,
                throwable = it
            )
        }
    }

    private fun showCardActivationSuccessAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Выбранные карты успешно активированы")
            .setPositiveButton(R.string.understand) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // Any dismissal, by the button or otherwise, closes the whole flow.
                getFlowNavigator()?.closeFlow() }
            .show()
    }

    private fun renderCardsRecyclerView() {
        // The emptiness check keeps repeated renders from adding the same cards twice.
        if (itemAdapter.adapterItems.isEmpty()) {
            itemAdapter.add(cardsForActivation.map { CardForActivationItem(viewData = it) })
        }

        // The "select all" box is shown only when there is more than one card to choose from. It is
        // set up on every render, since a view made again (back from the lost-cards request) has a
        // new box while the adapter keeps its cards.
        if (cardsForActivation.size > 1) {
            binding.selectAllCheckBox.visible()
        } else {
            binding.selectAllCheckBox.gone()
        }

        // The click reads the box's already toggled state; select() picks every item and
        // deselect() clears the pick, and the selection listener then syncs the count text and
        // Activate.
        binding.selectAllCheckBox.setOnClickListener {
            if (binding.selectAllCheckBox.isChecked) {
                fastAdapter.getSelectExtension().select()
            } else fastAdapter.getSelectExtension().deselect()
        }
    }

    override fun initComponent() {
        // The component is looked up by its API class, and releaseComponent drops it by the same
        // key.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }
}
