/*
 * Shows the details of one company card, identified by a card number passed in the fragment
 * arguments. onCreate gets a CompanyCardDetailsViewModel, gives it the number and starts the first
 * load before any view exists; onViewCreated then subscribes to its view state. renderViewState
 * turns each state into one of three displays: a shimmer while loading, error handling, or the
 * card content with its limits. Each state that carries a card rebinds the settings, transactions,
 * limits and notes buttons, which open further screens through the flow navigator.
 * Swipe-to-refresh asks the view model to load again.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCompanyCardDetailsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardAdditionalField
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardDetailsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment

class CompanyCardDetailsFragment : BaseFragment(R.layout.fragment_company_card_details) {
    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: CompanyCardDetailsViewModel
    private val binding by viewBinding(FragmentCompanyCardDetailsBinding::bind)
    /**
     * Read lazily so the arguments set by createInstance are in place before the first access in
     * onCreate.
     */
    private val cardNumber by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CompanyCardDetailsViewModel::class.java)
        // The card number is handed over before the first load is requested; loads after this one
        // come only from swipe-to-refresh.
        viewModel.initialize(cardNumber)
        viewModel.loadCardDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so states stop arriving once the view, and with it the
        // binding, is destroyed.
        viewModel.observeViewState(viewLifecycleOwner, Observer { viewState -> renderViewState(viewState) })
        initSwipeToRefresh()
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun renderViewState(viewState: CompanyCardDetailsViewModel.ViewState) {
        // Loading wins over everything else: the content and the limits button are hidden, and the
        // method returns before any error or card in the same state is looked at.
        if (viewState.showProgress) {
            binding.content.gone()
            binding.shimmerLayout.visible()
            binding.shimmerLayout.startShimmer()
            binding.changeLimitsButton.gone()
            return
        }

        // An error does not hide the content, so a card in the same state is still rendered below;
        // only the refresh spinner is stopped here.
        viewState.throwable?.let {
            errorUiResolver.resolveError(this, it)
            binding.swipeToRefresh.isRefreshing = false
        }

        viewState.cardDto?.let { cardDto ->
            binding.content.visible()
            binding.changeLimitsButton.visible()
            binding.shimmerLayout.gone()
            binding.shimmerLayout.stopShimmer()
            binding.swipeToRefresh.isRefreshing = false

            renderCardDetails(CardDetailsViewData.mapFrom(cardDto))
            renderLimits(LimitsViewData.mapFrom(cardDto))

            initOpenSettingsButton(cardDto)
            initOpenTransactionsButton(cardDto)
            // This runs after the button was made visible above and sets its visibility from
            // canManageCards, so that flag decides the final visibility.
            initChangeLimitsButton(viewState)
            initCardNotesButton(cardDto)
        }

    }

    private fun initCardNotesButton(cardDto: CardDto) {
        // Only additional fields count here; a holder with no filled fields leaves the button
        // hidden, even though openCardNotes would list the holder.
        if (cardDto.additionalFields.any { !it.value.isNullOrEmpty() }) {
            binding.openNotesButton.visible()
            binding.openNotesButton.setOnClickListener { openCardNotes(cardDto) }
        } else {
            binding.openNotesButton.gone()
        }
    }

    private fun openCardNotes(cardDto: CardDto) {
        val additionalFields = ArrayList<CardAdditionalField>()
        // A non-blank holder becomes the first entry, with empty first two values; for example, a
        // holder plus two additional fields gives a list of three, with the holder first.
        if (!cardDto.holder.isNullOrBlank()) {
            additionalFields.add(CardAdditionalField("", "", cardDto.holder))
        }
        additionalFields.addAll(cardDto.additionalFields)

        getFlowNavigator()?.openFragment(
            CardNotesFragment.createInstance(additionalFields)
        )
    }

    private fun initOpenSettingsButton(cardDto: CardDto) {
        binding.openSettingsButton.setOnClickListener {
            getFlowNavigator()?.openFragment(
                CompanyCardSettingsFragment.createInstance(cardDto)
            )
        }
    }

    private fun renderLimits(limitsViewData: LimitsViewData) {
        binding.limitsView.setLimitsViewData(limitsViewData)
    }

    private fun renderCardDetails(cardDetailsViewData: CardDetailsViewData) {
        binding.cardDetailsView.setData(cardDetailsViewData)
    }

    private fun initChangeLimitsButton(viewState: CompanyCardDetailsViewModel.ViewState) {
        binding.changeLimitsButton.resolveVisibility(viewState.canManageCards)

        // From renderViewState this is always non-null, because the call happens inside its
        // cardDto block.
        viewState.cardDto?.let { cardDto ->
            binding.changeLimitsButton.setOnClickListener { openChangeLimitsScreen(cardDto) }
        }
    }

    private fun openChangeLimitsScreen(cardDto: CardDto) {
        getFlowNavigator()?.openFragment(
            ChangeLimitsFlowFragment.createInstance(cardDto)
        )
    }

    private fun initOpenTransactionsButton(cardDto: CardDto) {
        binding.openTransactionsButton.setOnClickListener {
            getFlowNavigator()?.openFragment(
                    (ManagerTransactionsFragment.createInstance(cardDto.number))
            )
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(
                R.color.colorAccent
        )
        // Each pull triggers a new load, and the spinner is cleared when a card or an error state
        // arrives.
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.loadCardDetails()
        }
    }

    override fun initComponent() {
        // Injects the factory and the error resolver from the cards UI component, created on first
        // use.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        /**
         * The number travels in the arguments bundle, which the fragment keeps across recreation.
         */
        fun createInstance(cardNumber: String): CompanyCardDetailsFragment {
            return CompanyCardDetailsFragment().apply {
                arguments = bundleOf(
                    EXT_CARD_NUMBER to cardNumber
                )
            }
        }
    }
}
