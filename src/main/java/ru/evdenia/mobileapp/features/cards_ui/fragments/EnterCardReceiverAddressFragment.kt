/*
 * Collects a card receiver's post code, city and street, keeps each field in step with a view
 * model, and saves them only when all three pass validation. Each edit text's TextWatcher sends
 * its text to the view model, and the state it emits comes back through renderViewState, which
 * writes to a field only when the text differs. The post code counts as valid only after the view
 * model reports a non-empty description for it. That result is held in postCodeDescriptionFound,
 * which every post code edit resets to false. The view model is created in onCreate, before
 * onViewCreated observes it, and the binding exists only from onViewCreated until onDestroyView.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEnterCardReceiverAddressBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardReceiverAddressViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment

class EnterCardReceiverAddressFragment : BaseFragment(R.layout.fragment_enter_card_receiver_address) {

    private lateinit var viewModel: EnterCardReceiverAddressViewModel
    private var _binding: FragmentEnterCardReceiverAddressBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null then.
     */
    private val binding: FragmentEnterCardReceiverAddressBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Shared by the custom post code rule and renderViewState, so a lookup result for older text
     * cannot validate newly typed text.
     */
    private var postCodeDescriptionFound = false

    /**
     * Rules are added as required, digits only and exact length POST_CODE_LENGTH, then the lookup
     * check that reads postCodeDescriptionFound.
     */
    private val postCodeValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(TextValidationRuleType.OnlyDigits())
        addRule(TextValidationRuleType.RequiredLength(EnterCardReceiverAddressViewModel.POST_CODE_LENGTH))
        // Fails until the view model has found a description for the entered post code
        addValidationRule(object : IValidationRule {
            override var customErrorText: String? = App.get().getString(R.string.cards_order_data_not_found)
            override fun computeValidationResult(text: String): ValidatorResult {
                return if (postCodeDescriptionFound) {
                    ValidatorResult.Valid
                } else {
                    ValidatorResult.Invalid(customErrorText!!)
                }
            }
        })
    }

    private val cityNameValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
    }

    private val streetNameValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        // A street name of 126 or more characters fails.
        addRule(TextValidationRuleType.MaxLength(125))
    }

    override fun initComponent() {
        (componentStorage.getOrCreateComponent(CardsUiComponentApi::class)).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance() = EnterCardReceiverAddressFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation while the
        // binding does not.
        viewModel = ViewModelProvider(this, viewModelFactory)[EnterCardReceiverAddressViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEnterCardReceiverAddressBinding.bind(view)
        // Bound to viewLifecycleOwner, so state is no longer delivered after the view is
        // destroyed.
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        initUI()
    }

    private fun renderViewState(viewState: EnterCardReceiverAddressViewModel.ViewState) {
        // A null description leaves the flag and the shown error unchanged, while an empty string
        // means the lookup found nothing. Both branches validate the current text again so the
        // error matches the new flag.
        viewState.postCodeDescription?.also {
            if (it.isEmpty()) {
                postCodeDescriptionFound = false
                postCodeValidator.validate(binding.postCodeEditText.text.toString(), true)
            } else {
                postCodeDescriptionFound = true
                postCodeValidator.validate(binding.postCodeEditText.text.toString(), true)
            }
        }

        // setText fires this field's TextWatcher, which pushes the text back to the view model, so
        // the write happens only when the text actually differs.
        if (viewState.cityName != binding.cityNameEditText.text.toString()) {
            binding.cityNameEditText.setText(viewState.cityName)
        }

        if (viewState.streetName != binding.streetNameEditText.text.toString()) {
            binding.streetNameEditText.setText(viewState.streetName)
        }

        // If the post code text differs here, the watcher that setText triggers clears
        // postCodeDescriptionFound, which may have just been set above.
        if (viewState.postCode != binding.postCodeEditText.text.toString()) {
            binding.postCodeEditText.setText(viewState.postCode)
        }
    }

    private fun initUI() {
        initToolbar()
        initPostCodeInput()
        initSaveButton()
        initStreetNameInput()
        initCityNameInput()
    }

    private fun initToolbar() {
        binding.toolbar.run {
            // The back arrow behaves like a system back press.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.closeFlow) {
                    flowNavigator?.closeFlow()
                }
                // Returns true for every menu item, so all clicks are consumed, including ids
                // other than closeFlow.
                true
            }
        }
    }

    private fun initCityNameInput() {
        cityNameValidator.attachTextInputLayout(binding.cityNameInputLayout)
        binding.cityNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel.updateCityName(p0.toString())
            }
        })
        binding.cityNameEditText.setOnClickListener {
            // Tapping the city field opens city search for the CARD_ORDER target instead of
            // relying only on typing.
            flowNavigator?.openFragment(SearchCityFragment.createInstance(SearchTarget.CARD_ORDER))
        }
    }

    private fun initStreetNameInput() {
        streetNameValidator.attachTextInputLayout(binding.streetNameInputLayout)
        binding.streetNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel.updateStreetName(p0.toString())
            }
        })
    }

    private fun initPostCodeInput() {
        postCodeValidator.attachTextInputLayout(binding.postCodeInputLayout)
        binding.postCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The flag is cleared before the view model is updated, so new text stays invalid
                // until a fresh non-empty description arrives in renderViewState.
                postCodeDescriptionFound = false
                viewModel.updatePostCode(p0.toString())
            }
        })
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            // On failure the screen stays open and the validators show their errors. On success
            // the address is applied and the screen pops back.
            if (formIsValid()) {
                viewModel.applyCardsReceiverAddress(
                    postCode = binding.postCodeEditText.text.toString(),
                    cityName = binding.cityNameEditText.text.toString(),
                    streetName = binding.streetNameEditText.text.toString()
                )
                requireActivity().onBackPressed()
            }
        }
    }

    private fun formIsValid(): Boolean {
        // listOf evaluates all three validate calls before all runs, so every invalid field shows
        // its error, not just the first one that fails.
        return listOf(
            postCodeValidator.validate(binding.postCodeEditText.text.toString(), true),
            cityNameValidator.validate(binding.cityNameEditText.text.toString(), true),
            streetNameValidator.validate(binding.streetNameEditText.text.toString(), true)
        ).all { it == ValidatorResult.Valid }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment itself may live on, so the binding reference is
        // dropped here.
        _binding = null
    }
}
