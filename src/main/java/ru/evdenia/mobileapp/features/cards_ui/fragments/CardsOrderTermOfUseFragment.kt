/*
 * Shows the terms-of-use step of the card ordering flow. The user ticks the agreement checkbox and
 * presses next, which asks the view model to confirm. View states then come back through
 * renderViewState: an error is shown and consumed, or a goToNextScreen state opens the screen
 * chosen by the start mode passed in the arguments. The view model is created in onCreate from the
 * injected factory, so injection through initComponent must already have run by then.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardsOrderTermsOfUseBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderTermOfUseViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class CardsOrderTermOfUseFragment  : BaseFragment(R.layout.fragment_cards_order_terms_of_use) {

    companion object {
        private const val EXT_NEXT_START_MODE = "EXT_NEXT_START_MODE"

        /**
         * The start mode is stored as a Serializable in the arguments, so it is restored with them
         * when the fragment is recreated.
         */
        fun createInstance(nextStartMode: CardsOrderFlowViewModel.StartMode) :  CardsOrderTermOfUseFragment {
            return CardsOrderTermOfUseFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXT_NEXT_START_MODE, nextStartMode)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private var _binding: FragmentCardsOrderTermsOfUseBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    // Falls back to card type selection when no start mode was passed
    private val nextStartMode by lazy {
        val extra = arguments?.getSerializable(
            EXT_NEXT_START_MODE
        )
        (extra as? CardsOrderFlowViewModel.StartMode) ?: CardsOrderFlowViewModel.StartMode.ChooseCardType
    }
    private lateinit var viewModel: CardsOrderTermOfUseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the fragment keeps its state across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[CardsOrderTermOfUseViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentCardsOrderTermsOfUseBinding.bind(view)

        // Tying delivery to viewLifecycleOwner stops callbacks after onDestroyView, when the
        // binding is null.
        viewModel.observeViewState(
            this.viewLifecycleOwner, ::renderViewState
        )

        initUI()
    }

    private fun renderViewState(viewState: CardsOrderTermOfUseViewModel.ViewState) = with(binding) {
        progressBar.resolveVisibility(viewState.showProgress)

        agreementCheckBox.isEnabled = !viewState.showProgress
        nextButton.isEnabled = !viewState.showProgress

        // Recomputed after the checkbox is enabled or disabled, because the rule also needs the
        // checkbox enabled. For example, a checked box with showProgress true leaves next
        // disabled; once showProgress is false, next becomes enabled.
        checkNextButtonAvailability()

        // An error takes precedence over navigation. Consuming it keeps the same error from being
        // shown again when the state is re-delivered.
        if (viewState.throwable != null) {
            errorUiResolver.resolveError(this@CardsOrderTermOfUseFragment, viewState.throwable)
            viewModel.consumeThrowable()
        } else if (viewState.goToNextScreen){
            goToNextScreen(nextStartMode)
        }
    }

    private fun goToNextScreen(startMode: CardsOrderFlowViewModel.StartMode){
        // Other start modes open nothing, and if flowNavigator is null no screen opens either. In
        // both cases the navigation flag is still consumed below.
        when(startMode) {
            CardsOrderFlowViewModel.StartMode.ChooseCardProduct -> {
                flowNavigator?.openFragment(
                    ChooseCardProductFragment.createInstance())
            }
            CardsOrderFlowViewModel.StartMode.ChooseCardType -> {
                flowNavigator?.openFragment(
                    ChooseCardTypeFragment.createInstance())
            }
            CardsOrderFlowViewModel.StartMode.EnterCardCount -> {
                flowNavigator?.openFragment(
                    EnterCardsCountFragment.createInstance())
            }
            else -> {}
        }

        // Without this, a re-delivered state with goToNextScreen still true would open the next
        // screen again.
        viewModel.consumeGoToNextScreen()
    }

    private fun initUI() = with(binding) {
        // Makes the links in the agreement text clickable.
        userAgreementLayout.agreementSubHeaderTextView.movementMethod = LinkMovementMethod.getInstance()

        checkNextButtonAvailability()

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        agreementCheckBox.setOnCheckedChangeListener { _, _ ->
            checkNextButtonAvailability()
        }
        nextButton.setOnClickListener {
            viewModel.confirmAgreement()
        }
    }

    private fun checkNextButtonAvailability() = with(binding){
        // Next is allowed only when the agreement is both checked and interactive.
        nextButton.isEnabled = agreementCheckBox.isChecked && agreementCheckBox.isEnabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    override fun initComponent() {
        // Fills the @Inject fields from the shared cards component.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }
}
