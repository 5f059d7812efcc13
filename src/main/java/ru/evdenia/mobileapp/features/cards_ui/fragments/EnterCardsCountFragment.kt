/*
 * Shows a screen where the user enters how many cards to order and checks that number against the
 * count of available cards held by the view model. onCreate registers a back handler and builds
 * the view model from the injected factory. onViewCreated binds the layout, sets up the toolbar
 * and renders every emitted view state. Each render toggles progress and content, rebuilds the
 * validator with the current limit and shows any error or one-off dialog once, then clears it in
 * the view model. A valid Next press stores the count in the view model and opens the service-type
 * screen through the flow navigator.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEnterCardsCountBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardsCountViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.disableLeadZero
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType

class EnterCardsCountFragment : BaseFragment(R.layout.fragment_enter_cards_count) {

    private var _binding: FragmentEnterCardsCountBinding? = null
    /**
     * Only valid between onViewCreated and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: EnterCardsCountViewModel

    /**
     * Starting validator with a fixed 1 to 100 range. renderAvailableCardsCount detaches it and,
     * when cards are available, replaces it with one bounded by the available count.
     */
    private var cardsCountValidator: TextWatcherValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(TextValidationRuleType.OnlyDigits())
        addRule(TextValidationRuleType.ValueInRange(1.0, 100.0))
    }

    /**
     * Created disabled, so it only intercepts back presses once enabled. It then closes the whole
     * flow instead of popping this screen.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                getFlowNavigator()?.closeFlow()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher drops it when the fragment is
        // destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // viewModelFactory is lateinit, so initComponent must already have injected it.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[EnterCardsCountViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEnterCardsCountBinding.bind(view)
        viewModel.observeViewState(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
        initUI()
    }

    private fun renderViewState(viewState: EnterCardsCountViewModel.ViewState) {
        viewState.formData?.let {
            // Set only when formData is present, and replaced on each render. The count is stored
            // and navigation happens only after validation returns Valid.
            binding.nextButton.setOnClickListener {
                hideKeyboard()
                if (validateCardsCount() == ValidatorResult.Valid) {
                    viewModel.applyCardCount(getCardCount())
                    openCardOrderServiceTypeScreen()
                }
            }
        }

        binding.progressBar.resolveVisibility(viewState.createOrderProgress)
        binding.content.resolveVisibility(!viewState.createOrderProgress)
        // Input stays locked while the available count is still loading.
        binding.cardsCountEditText.isEnabled = !viewState.loadAvailableCardsProgress

        renderAvailableCardsCount(viewState)

        // Consuming the throwable stops the next state emission from showing the same error again.
        viewState.throwable?.let {
            errorUiResolver.resolveError(this, it)
            viewModel.consumeThrowable()
        }
    }

    private fun openCardOrderServiceTypeScreen() =
        getFlowNavigator()?.openFragment(
            CardOrderChooseServiceTypeFragment.createInstance()
        )

    private fun renderAvailableCardsCount(viewState: EnterCardsCountViewModel.ViewState) {
        val available = viewState.availableCardCount
        // An available count of 0 disables Next. The count is passed twice: once to pick the
        // plural form and once as the format argument.
        binding.nextButton.isEnabled = available > 0
        binding.availableCardTextView.text = HtmlCompat.fromHtml(
            requireActivity().resources.getQuantityString(
                R.plurals.cards_order_available_cards_pattern, available, available
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Detaching first keeps older validators off the input layout, because each render builds
        // a new one. For example, with 5 available, input "7" fails the 1 to 5 range.
        cardsCountValidator.detachFromTextInputLayout()
        binding.cardsCountEditText.disableLeadZero()
        if (available > 0) {
            cardsCountValidator = Validation.textWatcherValidator {
                addRule(TextValidationRuleType.Required())
                addRule(TextValidationRuleType.ValueInRange(1.0, available.toDouble()))
            }.also {
                it.attachTextInputLayout(binding.cardsCountInputLayout)
            }
        }

       if (viewState.showNoAvailableCardsDialog) {
           // The flag is consumed before the dialog is shown, so each request shows the dialog
           // only once.
           viewModel.consumeShowNoAvailableCardsDialog()
           MaterialAlertDialogBuilder(requireContext())
               .setMessage("Исчерпан лимит на заказ карт")
               .setNeutralButton("Понятно") { dialog, _ -> dialog.dismiss() }
               .show()
       }
    }

    private fun initUI() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                // Goes through the activity's back handling, so the back callback above applies
                // here too when enabled.
                requireActivity().onBackPressed()
            }

            // Returns true for every item, so all menu clicks count as handled, but only closeFlow
            // acts.
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.closeFlow) {
                    getFlowNavigator()?.closeFlow()
                }
                true
            }
        }

    }

    private fun getCardCount(): Int {
        // Empty or non-numeric text gives 0. The caller only uses this after validation has
        // passed.
        return binding.cardsCountEditText.text.toString().toIntOrNull() ?: 0
    }

    private fun validateCardsCount(): ValidatorResult = cardsCountValidator.validate(
        binding.cardsCountEditText.text.toString(),
        showError = true
    )

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The component is looked up by CardsUiComponentApi, and releaseComponent releases it under
     * the same key.
     */
    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance(): EnterCardsCountFragment =
            EnterCardsCountFragment()
    }
}
