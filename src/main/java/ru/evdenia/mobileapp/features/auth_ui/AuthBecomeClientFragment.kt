/*
 * Collects a company's registration details (company name, INN, contact name and email) on the
 * client sign-up step, checks them and sends them through AuthBecomeClientViewModel. onViewCreated
 * subscribes to three view-model streams, then fills the inputs from an optional
 * E2eRegistrationInfoDto passed in the arguments. The company is picked on a catalog screen and
 * comes back through observeSelectedCompany, which fills the name and INN and replaces
 * companyLegalType. Registration results switch between the progress bar and the form, show
 * dialogs for known API errors, and on success send individual entrepreneurs to an address step
 * and everyone else to PIN setup.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthBecomeClientBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2ESubmitFormAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.E2eRegistrationInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.DeclinePreclientApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.UsedEmailAlreadyExistsApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view.OnboardingTariffsView
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthBecomeClientViewModel
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment
import ru.evdenia.mobileapp.features.core.error.CustomMessageServerError
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.utils.isVisible

/**
 * Экран регситрации клиента
 */
class AuthBecomeClientFragment : BaseFragment(R.layout.fragment_auth_become_client) {

    /**
     * Filled by the AuthUiComponent injection in initComponent; onCreate reads it to build the
     * view model, so injection has to happen before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentAuthBecomeClientBinding by viewBinding(FragmentAuthBecomeClientBinding::bind)

    /**
     * Assigned in onCreate; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AuthBecomeClientViewModel

    /**
     * Raw phone from the arguments, or an empty string when absent; it is used only when the
     * restored data has no phone, and then gets "+7" put in front.
     */
    private val phone by lazy { arguments?.getString(EXT_PHONE).orEmpty() }

    /**
     * Registered in onCreate with this fragment as lifecycle owner. While the tariffs onboarding
     * sheet is visible, back only hides it; otherwise back pops the activity's fragment back
     * stack.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                with(binding.onboardingTariffsView) {
                    if (isVisible) gone()
                    else activity?.supportFragmentManager?.popBackStack()
                }
            }
        }

    @Inject lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Decides whether the tariffs onboarding appears; initTariffsBottomSheetLayout clears the flag
     * the first time it is shown.
     */
    @Inject lateinit var onBoardingPreferences: IOnBoardingPreferences

    /**
     * Read once, lazily; if the argument is missing or is not an E2eRegistrationInfoDto, a
     * default-constructed DTO is used, so the prefill code can always read its fields.
     */
    private val userRegistrationData by lazy {
        arguments?.getSerializable(EXT_E2E_REGISTRATION_DATA_RESTORED) as? E2eRegistrationInfoDto
            ?: E2eRegistrationInfoDto()
    }

    /**
     * Has a single Required rule and is bound to the company name layout in initCompanyNameInput.
     */
    private val companyNameValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(
                TextValidationRuleType.Required(),
            )
        }
    }

    /**
     * Has a single Required rule and is bound to the name layout in initNameInput.
     */
    private val nameValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(
                TextValidationRuleType.Required(),
            )
        }
    }

    /**
     * Bound to innInputLayout in initInnInput; validateForm checks it even while that layout is
     * gone, because it checks all four fields without condition.
     */
    private val innValidator = Validation.create(Validation.Type.LEGAL_ENTITY_INN)

    private val emailValidator = Validation.create(Validation.Type.EMAIL)

    /**
     * Legal type sent with the request. It starts as UNKNOWN, is taken from the restored data in
     * onViewCreated, and is replaced by renderSelectedCompany whenever a company with an INN is
     * chosen.
     */
    private var companyLegalType: BusinessLegalType = BusinessLegalType.UNKNOWN

    /**
     * These getters read the field text again, trimmed, on each access, so submit and navigation
     * use what is on screen at that moment; for example "  abc  " becomes "abc".
     */
    private val name: String
        get() = binding.nameEditText.text.toString().trim()
    private val email: String
        get() = binding.emailEditText.text.toString().trim()
    private val companyName: String
        get() = binding.companyNameEditText.text.toString().trim()
    private val inn: String
        get() = binding.innEditText.text.toString().trim()

    /**
     * The view model is scoped to this fragment, and the back callback is tied to the fragment's
     * lifecycle rather than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthBecomeClientViewModel::class.java)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers get viewLifecycleOwner instead of the fragment, so their subscriptions follow
        // the view's lifecycle.
        viewModel.observeRegistrationCompanyRequestResult(viewLifecycleOwner, ::onCreateRegistrationRequestResult)
        viewModel.observeConnectToCompanyRequestResult(viewLifecycleOwner, ::onConnectToManagerRequestResult)
        viewModel.observeSelectedCompany(viewLifecycleOwner, ::renderSelectedCompany)
        // Set before the inputs are prepared; a company chosen later through renderSelectedCompany
        // overwrites it.
        companyLegalType = userRegistrationData.businessType
        initToolbar()
        initCreateRegistrationRequestButton()
        initNameInput()
        initCompanyNameInput()
        initInnInput()
        initEmailInput()
        initSuccessManagerRequestView()
        initDetailedInformationLink()
        initTariffsBottomSheetLayout()
    }

    /**
     * Shows the tariffs onboarding sheet once. The preference is cleared right after showing it,
     * so later visits skip it, while the action listeners are set every time.
     */
    private fun initTariffsBottomSheetLayout() {
        if (onBoardingPreferences.needShowTariffsOnboarding()) {
            binding.onboardingTariffsView.visible()
            onBoardingPreferences.setNeedShowTariffsOnboarding(false)
        }
        binding.onboardingTariffsView.setActionClickListener(object : OnboardingTariffsView.OnActionClickListener {
            override fun onNextStep() {
                binding.onboardingTariffsView.gone()
            }

            // Opens the tariffs document through AppNavigator, built from the activity and the
            // parent fragment manager.
            override fun onShowDetailedTerms() {
                AppNavigator(requireActivity(), parentFragmentManager)
                    .openUrl("https://fuel-company.example/assets/tariffs.pdf")
            }
        })
    }

    /**
     * Opens the E2E onboarding screen in the current flow; nothing happens if flowNavigator is
     * null.
     */
    private fun initDetailedInformationLink() {
        binding.detailedInformationLink.setOnClickListener {
            flowNavigator?.openFragment(OnboardingE2eFragment.createInstance())
        }
    }

    /**
     * A company with a non-empty INN fills the name and INN, shows the INN field and takes the
     * company's legal type. A company with an empty INN hides and clears the INN field but keeps
     * the current company name and companyLegalType.
     */
    private fun renderSelectedCompany(selectedCompany: CatalogCompanyInfoDto) {
        if (selectedCompany.inn.isNotEmpty()) {
            binding.companyNameEditText.setText(selectedCompany.resolveName())
            binding.innInputLayout.visible()
            binding.innEditText.setText(selectedCompany.inn)
            companyLegalType = selectedCompany.getLegalType()
        } else {
            binding.innInputLayout.gone()
            binding.innEditText.setText("")
        }
    }

    /**
     * Progress hides the form and toolbar behind the progress bar. Error brings them back and
     * shows a generic toast. Success keeps them hidden and shows successManagerRequestView in
     * their place without navigating.
     */
    private fun onConnectToManagerRequestResult(result: AuthBecomeClientViewModel.ConnectToManagerRequestResult) {
        when (result) {
            is AuthBecomeClientViewModel.ConnectToManagerRequestResult.Error -> {
                binding.progressBar.gone()
                binding.content.visible()
                binding.toolbar.visible()
                showToast("Произошла ошибка. Попробуйте позже")
            }
            is AuthBecomeClientViewModel.ConnectToManagerRequestResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
            is AuthBecomeClientViewModel.ConnectToManagerRequestResult.Success -> {
                binding.progressBar.gone()
                binding.successManagerRequestView.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
        }
    }

    /**
     * The success view's right action restarts the flow at the phone entry screen.
     */
    private fun initSuccessManagerRequestView() {
        binding.successManagerRequestView.setOnRightActionClickListener {
            flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
        }
    }

    /**
     * On Error the form is shown again before the throwable goes to errorUiResolver. Its handler
     * shows a dialog for three known error types and a generic toast for anything else.
     */
    private fun onCreateRegistrationRequestResult(result: AuthBecomeClientViewModel.RegistrationCompanyRequestResult) {
        when (result) {
            is AuthBecomeClientViewModel.RegistrationCompanyRequestResult.Error -> {
                binding.toolbar.visible()
                binding.content.visible()
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable) { error ->
                    when (error) {
                        is CustomMessageServerError -> {
                            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                                .setMessage(error.errorMessage)
                                .setPositiveButton(getString(R.string.fit_service_request_sent_positive_button)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }

                        is UsedEmailAlreadyExistsApiError -> {
                            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                                .setTitle("Эти данные уже используются")
                                .setPositiveButton("Изменить данные") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }

                        is DeclinePreclientApiError -> {
                            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                                .setTitle("К сожалению, мы не можем с вами заключить договор")
                                .setNegativeButton("Понятно") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }

                        else -> showToast("Произошла ошибка. Попробуйте позже")
                    }
                    // The handler returns true for every branch, the toast fallback included.
                    true
                }
            }
            is AuthBecomeClientViewModel.RegistrationCompanyRequestResult.Progress -> {
                // The progress bar replaces the form and toolbar until a later result changes the
                // state.
                binding.progressBar.visible()
                binding.content.gone()
                binding.toolbar.gone()
            }
            is AuthBecomeClientViewModel.RegistrationCompanyRequestResult.Success -> {
                // Chooses the route by the businessType in the result, but the DTO built for the
                // address step carries the fragment's companyLegalType. An INDIVIDUAL result opens
                // the address screen with the current field values; any other type opens PIN setup
                // with false. The progress state is not undone before navigating.
                when (result.businessType) {
                    BusinessLegalType.INDIVIDUAL -> {
                        flowNavigator?.openFragment(
                            AuthIndividEntrepreneurAddressFragment.createInstance(
                                E2eRegistrationInfoDto(
                                    inn = inn,
                                    name = name,
                                    email = email,
                                    phone = userRegistrationData.phone.ifEmpty { "+7$phone" },
                                    companyName = companyName,
                                    businessType = companyLegalType,
                                )
                            )
                        )
                    }
                    else -> {
                        flowNavigator?.openFragment(AuthSetPinFragment.createInstance(false))
                    }
                }
            }
            is AuthBecomeClientViewModel.RegistrationCompanyRequestResult.Pending -> Unit
        }
    }

    /**
     * The end icon acts as a clear button: it is visible only while the field has text, and
     * tapping it empties the field.
     */
    private fun initNameInput() {
        binding.nameInputLayout.setEndIconVisible(false)
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.nameInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.nameInputLayout.setEndIconOnClickListener {
            binding.nameEditText.setText("")
        }
        nameValidator.attachTextInputLayout(binding.nameInputLayout)
        // Only a non-empty restored name replaces the field. The call comes after the watcher is
        // added, so prefilled text also shows the clear icon.
        userRegistrationData.name.takeIf { it.isNotEmpty() }?.let {
            binding.nameEditText.setText(it)
        }
    }

    /**
     * Same clear-icon setup as the name field, bound to the EMAIL validator and prefilled from the
     * restored email.
     */
    private fun initEmailInput() {
        binding.emailInputLayout.setEndIconVisible(false)
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.emailInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.emailInputLayout.setEndIconOnClickListener {
            binding.emailEditText.setText("")
        }
        emailValidator.attachTextInputLayout(binding.emailInputLayout)
        userRegistrationData.email.takeIf { it.isNotEmpty() }?.let {
            binding.emailEditText.setText(it)
        }
    }

    /**
     * Tapping the field opens the companies catalog; the chosen company comes back through
     * observeSelectedCompany into renderSelectedCompany. This field has no clear icon.
     */
    private fun initCompanyNameInput() {
        companyNameValidator.attachTextInputLayout(binding.companyNameInputLayout)
        binding.companyNameEditText.setOnClickListener {
            flowNavigator?.openFragment(CompaniesCatalogFragment.createInstance())
        }
        userRegistrationData.companyName.takeIf { it.isNotEmpty() }?.let {
            binding.companyNameEditText.setText(it)
        }
    }

    /**
     * The INN field is visible only when the restored data has an INN. Otherwise it is hidden and
     * emptied until renderSelectedCompany supplies one.
     */
    private fun initInnInput() {
        innValidator.attachTextInputLayout(binding.innInputLayout)
        if (userRegistrationData.inn.isNotEmpty()) {
            binding.innInputLayout.visible()
            binding.innEditText.setText(userRegistrationData.inn)
        } else {
            binding.innInputLayout.gone()
            binding.innEditText.setText("")
        }
    }

    /**
     * listOf evaluates all four validate calls before anything is checked, so every field is
     * validated even when an earlier one fails. The form passes only if each result is Valid.
     */
    private fun validateForm(): Boolean {
        val validationResult = listOf(
            companyNameValidator.validate(companyName, true),
            innValidator.validate(inn, true),
            nameValidator.validate(name, true),
            emailValidator.validate(email, true),
        )
        return validationResult.all { it is ValidatorResult.Valid }
    }

    /**
     * Both branches ask for confirmation before opening a new phone entry screen; only the title
     * differs. If any of the four fields has text, for example only the email, the "data will be
     * lost" dialog is shown.
     */
    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            if (binding.emailEditText.text.isNullOrEmpty()
                && binding.innEditText.text.isNullOrEmpty()
                && binding.companyNameEditText.text.isNullOrEmpty()
                && binding.nameEditText.text.isNullOrEmpty()
            ) {
                MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                    .setTitle("Прервать регистрацию?")
                    .setPositiveButton("Да") { dialog, _ ->
                        dialog.dismiss()
                        flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
                    }
                    .setNegativeButton("Отмена") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                    .setTitle("Введенные данные будут утеряны")
                    .setPositiveButton("Всё равно выйти") { dialog, _ ->
                        dialog.dismiss()
                        flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
                    }
                    .setNegativeButton("Отмена") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Nothing is sent unless validateForm passes. The phone is the restored one when it is not
     * empty; otherwise "+7" goes in front of the argument, so "123" becomes "+7123". The analytics
     * event is tracked only after a valid submit.
     */
    private fun initCreateRegistrationRequestButton() {
        binding.createRegistrationRequest.setOnClickListener {
            if (validateForm()) {
                hideKeyboard()
                viewModel.createRegistrationRequest(
                    inn, name, email, userRegistrationData.phone.ifEmpty { "+7$phone" }, companyName, companyLegalType
                )

                trackAnalyticEvent(
                    E2ESubmitFormAnalyticEvent(
                        submitFormName = "Реквизиты компании",
                        contextName = "E2E"
                    )
                )
            }
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(AuthUiComponent::class)
            .inject(this)
    }

    /**
     * Releases the AuthUiComponent held in componentStorage.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    companion object {
        private const val EXT_PHONE = "EXT_PHONE"

        /**
         * Public, unlike EXT_PHONE, so code outside this class can refer to the restored-data key.
         */
        const val EXT_E2E_REGISTRATION_DATA_RESTORED = "EXT_E2E_REGISTRATION_DATA_RESTORED"

        /**
         * The phone is always put in the arguments, while userData is stored only when not null;
         * without it, userRegistrationData falls back to a default DTO.
         */
        fun createInstance(
            phone: String,
            userData: E2eRegistrationInfoDto? = null,
        ): AuthBecomeClientFragment {
            return AuthBecomeClientFragment().apply {
                arguments = Bundle().apply {
                    putString(EXT_PHONE, phone)
                    userData?.let { putSerializable(EXT_E2E_REGISTRATION_DATA_RESTORED, userData) }
                }
            }
        }
    }
}
