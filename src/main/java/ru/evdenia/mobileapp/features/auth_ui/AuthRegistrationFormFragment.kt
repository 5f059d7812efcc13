/*
 * Shows a sign-up request form that collects a name, a company name, an INN, an email and a phone
 * number, and sends the request through AuthRegistrationRequestViewModel. Each input has a
 * validator attached to its layout, and the phone field also has a mask formatter. Pressing the
 * submit button runs every validator, and only if all of them pass does it call the view model and
 * log two analytics events. The view model's result is observed for the lifetime of the view and
 * switches the screen between the form, a progress bar and a success layout. The view binding
 * exists only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthRegistrationFormBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.events.RegistrationRequestButtonClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthRegistrationRequestViewModel
import ru.evdenia.mobileapp.features.core.error.CustomMessageServerError
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.core_ui.visible

class AuthRegistrationFormFragment :
    BaseFragment(contentLayoutId = R.layout.fragment_auth_registration_form) {

    companion object {
        fun createInstance(): AuthRegistrationFormFragment {
            return AuthRegistrationFormFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: AuthRegistrationRequestViewModel

    private var _binding: FragmentAuthRegistrationFormBinding? = null
    /**
     * Throws if read while no view exists, that is, before onViewCreated sets _binding or after
     * onDestroyView clears it. Listeners that touch it must therefore only run while the view is
     * alive.
     */
    private val binding: FragmentAuthRegistrationFormBinding
        get() = _binding!!

    private val companyNameValidator = Validation.textWatcherValidator {
        with(Validation) { addRule(TextValidationRuleType.Required()) }
    }

    private val nameValidator = Validation.textWatcherValidator {
        with(Validation) { addRule(TextValidationRuleType.Required()) }
    }

    private val phoneValidator = Validation.create(Validation.Type.PHONE)

    /**
     * The mask has ten '#' slots grouped 3-3-2-2, so ten digits such as 9161234567 appear as "916
     * 123 45 67". The override reads binding, so it relies on being attached to the edit text in
     * initPhoneInput, after the binding is set. It shows the clear icon whenever any text is
     * present.
     */
    private val phoneFormatter = object : MaskTextWatcher("### ### ## ##", '#') {
        override fun afterTextChanged(text: Editable) {
            super.afterTextChanged(text)

            binding.phoneInputLayout.setEndIconVisible(text.isNotEmpty())
        }
    }

    private val innValidator = Validation.create(Validation.Type.LEGAL_ENTITY_INN)

    private val emailValidator = Validation.create(Validation.Type.EMAIL)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the fragment rather than the view, so a request in flight outlives view
        // recreation. viewModelFactory must already be injected when this runs.
        viewModel = ViewModelProvider(this, viewModelFactory)[AuthRegistrationRequestViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentAuthRegistrationFormBinding.bind(view)

        // Observing with viewLifecycleOwner stops result delivery once the view is destroyed, so
        // onCreateRegistrationRequestResult never touches a null binding.
        viewModel.observeCreateRegistrationRequest(viewLifecycleOwner) {
            onCreateRegistrationRequestResult(it)
        }

        initToolbar()
        initPrivacyPoliticRuleTextView()
        initEnterAppButton()
        initCreateRegistrationRequestButton()
        initNameInput()
        initCompanyNameInput()
        initInnInput()
        initEmailInput()
        initPhoneInput()
        initSuccessLayout()
    }

    private fun initEnterAppButton() {
        binding.enterAppButton.setOnClickListener {
            getFlowNavigator()?.openFragment(AuthEnterPhoneFragment.createInstance())
        }
    }

    private fun initSuccessLayout() {
        binding.successLayout.setOnRightActionClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Progress hides the form behind the spinner. Error brings the form back so the user can edit
     * and resend. Success hides the toolbar and the form, leaving only the success layout, whose
     * action goes back.
     */
    private fun onCreateRegistrationRequestResult(result: AuthRegistrationRequestViewModel.CreateRegistrationRequestResult) {
        when (result) {
            is AuthRegistrationRequestViewModel.CreateRegistrationRequestResult.Error -> {
                binding.content.visible()
                binding.progressBar.gone()

                // The handler shows the server's own message in a dialog for
                // CustomMessageServerError and a generic toast for any other error. It returns
                // true in both cases.
                errorUiResolver.resolveError(
                    fragment = this,
                    throwable = result.throwable
                ) { apiError ->
                    if (apiError is CustomMessageServerError) {
                        MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                            .setMessage(apiError.errorMessage)
                            .setPositiveButton(getString(R.string.fit_service_request_sent_positive_button)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        showToast("Произошла ошибка. Попробуйте позже")
                    }

                    true
                }
            }
            AuthRegistrationRequestViewModel.CreateRegistrationRequestResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
            }
            AuthRegistrationRequestViewModel.CreateRegistrationRequestResult.Success -> {
                binding.progressBar.gone()

                binding.toolbar.gone()
                binding.content.gone()

                binding.successLayout.visible()
            }
        }
    }

    private val clearPhoneNumber: String
        get() = phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text!!.toString())


    private fun initNameInput() {
        nameValidator.attachTextInputLayout(binding.nameInputLayout)
    }

    private fun initEmailInput() {
        emailValidator.attachTextInputLayout(binding.emailInputLayout)
    }

    private fun initCompanyNameInput() {
        companyNameValidator.attachTextInputLayout(binding.companyNameInputLayout)
    }

    private fun initInnInput() {
        innValidator.attachTextInputLayout(binding.innInputLayout)
    }

    private fun initPhoneInput() {
        // Clears both the formatter's state and the field, so the mask starts from an empty value.
        resetPhoneEditText()

        // Set mask
        binding.phoneEditText.addTextChangedListener(phoneFormatter)

        binding.phoneInputLayout.setEndIconOnClickListener {
            resetPhoneEditText()
        }

        // The threshold is more than 10 characters, so right after the reset above, with empty
        // text, the icon starts hidden. A fully masked number such as "916 123 45 67" is 13
        // characters. After the first edit, phoneFormatter shows the icon for any non-empty text.
        binding.phoneInputLayout.setEndIconVisible(binding.phoneEditText.text!!.length > 10)

        // Tapping the field moves the cursor to the end, so new digits append to the masked text
        // instead of being inserted in the middle.
        binding.phoneEditText.setOnClickListener { binding.phoneEditText.setSelection(binding.phoneEditText.text!!.length) }

        phoneValidator.attachTextInputLayout(binding.phoneInputLayout)
    }

    private fun resetPhoneEditText() {
        phoneFormatter.reset()
        binding.phoneEditText.setText("")

        binding.phoneEditText.setSelection(binding.phoneEditText.text!!.length)
    }

    /**
     * All five validators are called before the results are combined, so every invalid field
     * reports its error at once instead of stopping at the first failure. The form is valid only
     * when every result is ValidatorResult.Valid.
     */
    private fun validateForm(): Boolean {
        val phone = phoneValidator.validate(binding.phoneEditText.text.toString(), true)
        val name = nameValidator.validate(binding.lastNameEditText.text.toString(), true)
        val companyName = companyNameValidator.validate(binding.companyNameEditText.text.toString(), true)
        val inn = innValidator.validate(binding.innEditText.text.toString(), true)
        val email = emailValidator.validate(binding.emailEditText.text.toString(), true)

        val validatorResults = listOf<ValidatorResult>(
            phone, name, companyName, inn, email
        )


        return validatorResults.all { it is ValidatorResult.Valid }
    }

    private val lastName: String
        get() = binding.lastNameEditText.text.toString()

    private val email: String
        get() = binding.emailEditText.text.toString()

    private val companyName: String
        get() = binding.companyNameEditText.text.toString()

    private val inn: String
        get() = binding.innEditText.text.toString()

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initCreateRegistrationRequestButton() {
        binding.createRegistrationRequest.setOnClickListener {
            // An invalid form does nothing here beyond the errors shown by the validators. A valid
            // form hides the keyboard, starts the request and then logs both the generic click
            // event and the registration event.
            val valid = validateForm()
            if (valid) {
                hideKeyboard()

                viewModel.createRequest()
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = "Оставить заявку",
                        screenName = "Стать клиентом"
                    )
                )
                trackAnalyticEvent(RegistrationRequestButtonClickEvent())
            }
        }
    }

    private fun initPrivacyPoliticRuleTextView() {
        // LinkMovementMethod is needed so that links inside the policy text respond to taps.
        binding.privacyPoliticRuleTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    //region DI
    override fun initComponent() {
        // Gets the shared AuthUiComponent from component storage, creating it if absent, and
        // injects this fragment's @Inject fields.
        componentStorage.getOrCreateComponent(AuthUiComponent::class).inject(this)
    }
    //endregion

    override fun releaseComponent() {
        // Releases the AuthUiComponent held in component storage.
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy
        // while it stays alive, for example on the back stack.
        _binding = null
    }
}
