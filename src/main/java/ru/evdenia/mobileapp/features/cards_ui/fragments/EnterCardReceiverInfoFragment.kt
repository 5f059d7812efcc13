/*
 * Collects a card receiver's full name, phone and address, checks them, and submits a card order
 * through the view model, then shows a success layout. onCreate registers a back callback and gets
 * the view model from the injected factory, so viewModelFactory must already be injected by then;
 * onViewCreated binds the view, observes view state and wires the UI. Each view state toggles
 * progress, refills the form from formData, and then shows either the error or the order result.
 * Tapping the address field saves the name and phone in the view model and opens a separate
 * address screen, whose data returns through formData.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEnterCardReceiverInfoBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardReceiverInfoViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class EnterCardReceiverInfoFragment : BaseFragment(R.layout.fragment_enter_card_receiver_info) {

    companion object {
        fun createInstance() = EnterCardReceiverInfoFragment()
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: EnterCardReceiverInfoViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Formats typed digits with this mask; clearAllStaticSymbols later strips the mask's static
     * symbols so the view model gets the phone without them.
     */
    private val phoneFormatter = MaskTextWatcher("### ### ## ##", '#')

    /**
     * The name must be present and at most 40 characters long; these rules are checked in
     * formIsValid.
     */
    private val fullNameValidator: TextWatcherValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.MaxLength(40))
        }
    }

    private val phoneValidator: TextWatcherValidator = Validation.create(Validation.Type.PHONE)

    private val addressValidator: TextWatcherValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
        }
    }

    /**
     * Starts disabled so back behaves normally on the form; it is enabled only once the success
     * layout is shown, so back then closes the whole flow instead of returning to the submitted
     * form.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            getFlowNavigator()?.closeFlow()
        }
    }

    private var _binding: FragmentEnterCardReceiverInfoBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[EnterCardReceiverInfoViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEnterCardReceiverInfoBinding.bind(view)

        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)

        initUI()
    }

    private fun renderViewState(viewState: EnterCardReceiverInfoViewModel.ViewState) {
        binding.progressBar.resolveVisibility(viewState.createOrderProgress)
        binding.content.resolveVisibility(!viewState.createOrderProgress)

        // Every state that carries formData overwrites all three fields. The address joins the
        // non-blank parts with ", ", e.g. postCode "123456", cityName "" and streetName "Lenina"
        // give "123456, Lenina".
        viewState.formData?.let { formData ->
            binding.phoneEditText.setText(formData.receiverPhone)
            binding.fullNameEditText.setText(formData.receiverFullName)
            binding.addressEditText.setText(
                listOf(formData.postCode, formData.cityName, formData.streetName)
                    .filterNot { it.isBlank() }
                    .joinToString()
            )

            // Replaced on each such render; only the latest listener is active.
            binding.sendRequestButton.setOnClickListener {
                hideKeyboard()

                if (formIsValid()) {
                    makeOrderRequest()
                }
            }
        }

        // An error takes priority over the result and is consumed right after display, so a later
        // state emission does not show it again.
        if (viewState.throwable != null) {
            errorUiResolver.resolveError(this, viewState.throwable)
            viewModel.consumeThrowable()
        } else {
            viewState.cardRequestViewState?.let {
                renderSuccessLayout(it.requestId, it.cardCount, it.isVirtual)
            }
        }
    }

    private fun makeOrderRequest() {
        // The current name and phone are stored before the order is created, so the order call
        // runs after the view model holds them.
        viewModel.applyCardsReceiverInfo(
            fullName = binding.fullNameEditText.text.toString(),
            phone = phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text.toString())
        )

        viewModel.createOrderWithDefaultLimits()
    }

    private fun renderSuccessLayout(requestId: String, cardCount: Int, isVirtual: Boolean) {
        binding.successLayout.visible()
        backPressedCallback.isEnabled = true

        if (isVirtual) {
            // cardCount selects the plural form and is also a format argument after requestId,
            // e.g. 3 cards use the resource's form for 3.
            val title = resources.getQuantityString(
                R.plurals.cards_order_request_virtual_cards_success_pattern,
                cardCount,
                requestId,
                cardCount
            )

            binding.successLayout.setTitleText(title)
            // Virtual cards get an empty description; only plastic cards get the delivery text.
            binding.successLayout.setDescriptionText("")
        } else {
            val title = resources.getQuantityString(
                R.plurals.cards_order_request_plastic_cards_success_pattern,
                cardCount,
                requestId,
                cardCount
            )

            binding.successLayout.setTitleText(title)
            binding.successLayout.setDescriptionText(getString(R.string.cards_order_plastic_card_delivery_description))
        }

        binding.successLayout.setOnRightActionClickListener {
            // Disabled before navigating so the callback no longer intercepts back on the next
            // screen.
            backPressedCallback.isEnabled = false
            getFlowNavigator()?.closeFlow()
        }

        binding.successLayout.setOnLeftActionClickListener {
            backPressedCallback.isEnabled = false
            getFlowNavigator()?.openFragment(RequestDetailsFragment.createInstance(requestId))
        }
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.closeFlow -> getFlowNavigator()?.closeFlow()
            }

            // Every menu item is reported as handled, not only closeFlow.
            return@setOnMenuItemClickListener true
        }

        binding.phoneEditText.addTextChangedListener(phoneFormatter)
        phoneValidator.attachTextInputLayout(binding.phoneInputLayout)
        addressValidator.attachTextInputLayout(binding.addressInputLayout)
        fullNameValidator.attachTextInputLayout(binding.fullNameInputLayout)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Saving name and phone first keeps them in the view model while the address screen is
        // open, since returning refills the fields from formData.
        binding.addressEditText.setOnClickListener {
            viewModel.applyCardsReceiverInfo(
                fullName = binding.fullNameEditText.text.toString(),
                phone = phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text.toString())
            )

            getFlowNavigator()?.openFragment(EnterCardReceiverAddressFragment.createInstance())
        }
    }

    private fun formIsValid(): Boolean {
        // listOf evaluates all three validators before all is checked, so every invalid field
        // shows its error, not just the first.
        return listOf(
            phoneValidator.validate(binding.phoneEditText.text.toString(), true),
            addressValidator.validate(binding.addressEditText.text.toString(), true),
            fullNameValidator.validate(binding.fullNameEditText.text.toString(), true)
        ).all { it is ValidatorResult.Valid }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Gets or creates the cards UI component from storage and injects this fragment's fields.
     */
    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the cards UI component from storage.
     */
    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }
}
