/*
 * Collects the registration address of an individual entrepreneur and submits it together with
 * registration data passed in through the fragment arguments. The address is picked in
 * AddressCatalogFragment, and the view model pushes the chosen address back. renderSelectedAddress
 * writes that address into the field and decides whether the postal code input is shown. On submit
 * the visible fields are validated, then the address must contain a street or settlement plus a
 * house before createRegistrationRequest runs. Two observed result streams switch between progress
 * and content, show error dialogs, or navigate to PIN setup or to a success view that leads on to
 * phone entry.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthIndividEntrepreneurAddressBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2ESubmitFormAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.E2eRegistrationInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.UsedEmailAlreadyExistsApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthIndividEntrepreneurAddressViewModel
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.features.core.error.CustomMessageServerError
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.utils.isVisible

class AuthIndividEntrepreneurAddressFragment :
    BaseFragment(R.layout.fragment_auth_individ_entrepreneur_address) {
    private val binding by viewBinding(FragmentAuthIndividEntrepreneurAddressBinding::bind)

    /**
     * Assigned in onCreate and first used in onViewCreated, so it must not be touched earlier;
     * being lateinit, early access throws.
     */
    private lateinit var viewModel: AuthIndividEntrepreneurAddressViewModel

    /**
     * onCreate reads this factory, so injection through initComponent has to have happened by
     * then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Resolved lazily on the first submit; if the arguments are missing or hold another type, a
     * default-constructed dto is sent instead.
     */
    private val userRegistrationData: E2eRegistrationInfoDto by lazy {
        arguments?.getSerializable(EXT_E2E_REGISTRATION_DATA) as? E2eRegistrationInfoDto
            ?: E2eRegistrationInfoDto()
    }

    companion object {
        const val EXT_E2E_REGISTRATION_DATA = "EXT_E2E_REGISTRATION_DATA"

        /**
         * Stores the data under EXT_E2E_REGISTRATION_DATA, the key the lazy userRegistrationData
         * property reads back.
         */
        fun createInstance(data: E2eRegistrationInfoDto): AuthIndividEntrepreneurAddressFragment =
            AuthIndividEntrepreneurAddressFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXT_E2E_REGISTRATION_DATA, data)
                }
            }
    }

    /**
     * The address only has to be non-empty here; how complete it is gets checked separately on
     * submit against selectedAddress.
     */
    private val addressValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
    }

    /**
     * Set only when an address with a non-empty addressWithoutPostalCode is rendered; while it
     * stays null the submit completeness check fails and the incomplete address dialog appears.
     */
    private var selectedAddress: AddressCatalogInfoDto? = null

    /**
     * The rules run in order: required, exactly six characters, digits only, so "12345" fails on
     * length and "12345a" fails on digits.
     */
    private val postalCodeValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(
            TextValidationRuleType.AllowedLength(
                listOf(6),
                "Индекс должен содержать 6 цифр"
            )
        )
        addRule(TextValidationRuleType.OnlyDigits("Индекс введен не корректно"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the owner scopes the view model to the fragment, so it survives
        // view recreation while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[
                AuthIndividEntrepreneurAddressViewModel::class.java
        ]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again by the next onViewCreated.
        viewModel.observeRegistrationEntrepreneurRequestResult(viewLifecycleOwner, Observer {
            onCreateRegistrationRequestResult(it)
        })
        viewModel.observeConnectToCompanyRequestResult(viewLifecycleOwner, Observer {
            onConnectToManagerRequestResult(it)
        })

        viewModel.observeSelectedAddress(viewLifecycleOwner, Observer {
            renderSelectedAddress(it)
        })

        initToolbar()
        initInputLayouts()
        initCreateRegistrationRequestButton()
        initSuccessManagerRequestView()
    }

    /**
     * The two checks are independent: an empty addressWithoutPostalCode leaves both the field text
     * and the previous selectedAddress untouched, yet postal code visibility is still recomputed.
     */
    private fun renderSelectedAddress(selectedAddress: AddressCatalogInfoDto) {
        if (selectedAddress.addressWithoutPostalCode.isNotEmpty() == true) {
            binding.entrepreneurAddressEditText.setText(selectedAddress.fullAddressWithPostalCode)
            this.selectedAddress = selectedAddress
        }
        // Example: an address with postalCode null and a filled field shows the postal code input
        // for manual entry, while postalCode "123456" hides it and validateForm then skips that
        // field.
        if (selectedAddress.postalCode.isNullOrEmpty() && binding.entrepreneurAddressEditText.text?.isNotEmpty() == true) {
            binding.postalCodeInputLayout.visible()
        } else {
            binding.postalCodeInputLayout.gone()
        }
    }

    override fun initComponent() {
        // getOrCreateComponent reuses a stored AuthUiComponent if one exists; releaseComponent
        // below hands it back to componentStorage.
        val authComponent: AuthUiComponent = componentStorage.getOrCreateComponent()
        authComponent.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<AuthUiComponent>()
    }

    private fun onCreateRegistrationRequestResult(result: AuthIndividEntrepreneurAddressViewModel.RegistrationEntrepreneurRequestResult) {
        when (result) {
            // Pending leaves the screen as it is.
            AuthIndividEntrepreneurAddressViewModel.RegistrationEntrepreneurRequestResult.Pending -> {

            }
            AuthIndividEntrepreneurAddressViewModel.RegistrationEntrepreneurRequestResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
            is AuthIndividEntrepreneurAddressViewModel.RegistrationEntrepreneurRequestResult.Error -> {
                binding.toolbar.visible()
                binding.content.visible()
                binding.progressBar.gone()
                // The resolver is given a handler that returns true for every error type, because
                // let replaces the when result with true.
                errorUiResolver.resolveError(this, result.throwable) { error ->
                    when (error) {
                        is CustomMessageServerError -> {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MonochromeAlertDialogTheme
                            )
                                .setMessage(error.errorMessage)
                                .setPositiveButton(
                                    getString(R.string.fit_service_request_sent_positive_button)
                                ) { d, _ ->
                                    d.dismiss()
                                }
                                .show()
                        }
                        is UsedEmailAlreadyExistsApiError -> {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MonochromeAlertDialogTheme
                            )
                                .setTitle("Эти данные уже используются")
                                .setPositiveButton("Изменить данные") { d, _ ->
                                    d.dismiss()
                                }
                                .show()
                        }
                        else -> {
                            showToast("Произошла ошибка. Попробуйте позже")
                        }
                    }.let { true }
                }
            }
            // The progress bar is not hidden here because the screen is replaced by PIN setup.
            AuthIndividEntrepreneurAddressViewModel.RegistrationEntrepreneurRequestResult.Success -> {
                flowNavigator?.openFragment(
                    AuthSetPinFragment.createInstance(false)
                )
            }
        }
    }

    /**
     * Same visibility switching as registration, but success swaps the form for
     * successManagerRequestView instead of navigating.
     */
    private fun onConnectToManagerRequestResult(result: AuthIndividEntrepreneurAddressViewModel.ConnectToManagerRequestResult) {
        when (result) {
            is AuthIndividEntrepreneurAddressViewModel.ConnectToManagerRequestResult.Error -> {
                binding.progressBar.gone()
                binding.content.visible()
                binding.toolbar.visible()
                showToast("Произошла ошибка. Попробуйте позже")
            }
            AuthIndividEntrepreneurAddressViewModel.ConnectToManagerRequestResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
            AuthIndividEntrepreneurAddressViewModel.ConnectToManagerRequestResult.Success -> {
                binding.progressBar.gone()
                binding.successManagerRequestView.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
            else -> {

            }
        }
    }

    private fun initSuccessManagerRequestView() {
        // The success view's right action moves the flow on to phone number entry.
        binding.successManagerRequestView.setOnRightActionClickListener {
            flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
        }
    }

    private fun initInputLayouts() {
        addressValidator.attachTextInputLayout(binding.entrepreneurAddressInputLayout)
        // Tapping the field opens the catalog, empty when there is no text, otherwise seeded with
        // the current text.
        binding.entrepreneurAddressEditText.setOnClickListener {
            if (binding.entrepreneurAddressEditText.text.isNullOrEmpty()) {
                flowNavigator?.openFragment(AddressCatalogFragment.createInstance())
            } else {
                flowNavigator?.openFragment(
                    AddressCatalogFragment.createInstance(
                        binding.entrepreneurAddressEditText.text.toString()
                    )
                )
            }
        }

        postalCodeValidator.attachTextInputLayout(binding.postalCodeInputLayout)

    }

    /**
     * Validation runs first, then completeness: street or settlement must be non-empty and house
     * must be non-empty, so settlement "X", no street and house "5" passes, while street "Y" with
     * no house shows the dialog.
     */
    private fun initCreateRegistrationRequestButton() {
        binding.createRegistrationRequest.setOnClickListener {
            if (validateForm()) {
                if ((selectedAddress?.street.isNullOrEmpty()
                        .not() || selectedAddress?.settlement.isNullOrEmpty().not())
                    && selectedAddress?.house.isNullOrEmpty().not()
                ) {
                    hideKeyboard()
                    viewModel.createRegistrationRequest(
                        index,
                        userRegistrationData
                    )
                } else {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.MonochromeAlertDialogTheme
                    )
                        .setMessage("Введен не полный адрес")
                        .setPositiveButton("Закрыть") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                }

                // Tracked whenever validation passes, including when the incomplete address dialog
                // was shown and no request was sent.
                trackAnalyticEvent(
                    E2ESubmitFormAnalyticEvent("Адрес регистрации", "E2E")
                )
            }
        }
    }

    /**
     * Read from the postal code field whether or not its layout is currently shown.
     */
    private val index: String get() = binding.postalCodeEditText.text.toString()

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Navigation delegates to the activity's back handling rather than the flow navigator.
            requireActivity().onBackPressed()
        }
    }

    private fun validateForm(): Boolean {
        // Results are collected into a list before all is applied, so both validators run and
        // report on their fields, instead of stopping at the first invalid one.
        return (if (binding.postalCodeInputLayout.isVisible) {
            listOf(
                addressValidator.validate(binding.entrepreneurAddressEditText.text.toString(), true),
                postalCodeValidator.validate(binding.postalCodeEditText.text.toString(), true)
            )
        } else {
            listOf(addressValidator.validate(binding.entrepreneurAddressEditText.text.toString(), true))
        }).all { it is ValidatorResult.Valid }
    }

}
