/*
 * Demo screen that ties several text validators to input fields and checks them all when a button
 * is pressed. The validators are built as fields when the fragment is created. They are attached
 * to their TextInputLayouts in onViewCreated, once the binding exists. Pressing the validate
 * button runs every validator against the current text and passes each result to debug. A toast
 * appears only when every result equals ValidatorResult.Valid.
 */
package ru.evdenia.mobileapp.features.sandbox_ui

import android.os.Bundle
import android.view.View
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentValidatorDemoBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.utils.debug

class SandboxFragment : BaseFragment(R.layout.fragment_validator_demo) {

    /**
     * Set in onViewCreated and read by every validateX method, so those methods may run only after
     * the view is created. That holds because they are reached only from the button's click
     * listener.
     */
    private lateinit var binding: FragmentValidatorDemoBinding

    // -------------------- Валидаторы --------------------

    private val companyNameValidator = Validation.textWatcherValidator {
        // Rules are added in the order Required, MinLength(5), MaxLength(10). The with(Validation)
        // block brings addRule into scope inside the builder lambda, and each validator below
        // repeats this pattern with its own rules.
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.MinLength(5))
            addRule(TextValidationRuleType.MaxLength(10))
        }
    }

    private val digitsAndLatinsValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.OnlyDigitsAndLatins())
        }
    }

    private val rangeLengthValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.LengthRange(1, 5))
        }
    }

    private val onlyLatinsValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.OnlyLatins())
        }
    }

    /**
     * Unlike the rule-built validators above, these are preset validators taken from
     * Validation.create by type. The phone field also gets a mask formatter that uses '#' as its
     * placeholder character.
     */
    private val phoneValidator = Validation.create(Validation.Type.PHONE)
    private val phoneFormatter = MaskTextWatcher("### ### ## ##", '#')

    private val innValidator = Validation.create(Validation.Type.LEGAL_ENTITY_INN)

    private val emailValidator = Validation.create(Validation.Type.EMAIL)

    // -------------------- Жизненный цикл --------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentValidatorDemoBinding.bind(view)

        //Логика для компонентов Validation.
        companyNameValidator.attachTextInputLayout(binding.companyNameInputLayout)
        innValidator.attachTextInputLayout(binding.innInputLayout)
        // The mask watcher is added straight to the phone EditText, separately from the validator
        // attached to the phone layout on the next line.
        binding.phoneEditText.addTextChangedListener(phoneFormatter)
        phoneValidator.attachTextInputLayout(binding.phoneInputLayout)
        emailValidator.attachTextInputLayout(binding.emailInputLayout)
        digitsAndLatinsValidator.attachTextInputLayout(binding.digitsAndLatinsInputLayout)
        rangeLengthValidator.attachTextInputLayout(binding.rangeLengthInputLayout)
        onlyLatinsValidator.attachTextInputLayout(binding.latinsInputLayout)

        binding.validateButton.setOnClickListener {
            if (validateForm()) {
                showToast("Форма валидная")
            }
        }
    }

    // -------------------- Валидация --------------------

    private fun validateForm(): Boolean {
        // listOf evaluates every validateX call before all runs, so each field is validated and
        // logged even after one fails. For example, an invalid phone still lets email and the rest
        // run, then all returns false and no toast is shown.
        return listOf(
            validateCompanyName(),
            validateInn(),
            validatePhone(),
            validateEmail(),
            validateDigitsAndLatins(),
            validateMinMax(),
            validateLatins()
        ).all { it == ValidatorResult.Valid }
    }

    private fun validateLatins(): ValidatorResult {
        // Each validateX method follows the same steps: read the field's current text, validate it
        // with the second argument true, pass the result to debug, and return it to validateForm.
        val result = onlyLatinsValidator.validate(binding.latinsEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validateMinMax(): ValidatorResult {
        val result = rangeLengthValidator.validate(binding.rangeLengthEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validateDigitsAndLatins(): ValidatorResult {
        val result = digitsAndLatinsValidator.validate(binding.digitsAndLatinsEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validateEmail(): ValidatorResult {
        val result = emailValidator.validate(binding.emailEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validatePhone(): ValidatorResult {
        val result = phoneValidator.validate(binding.phoneEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validateInn(): ValidatorResult {
        val result = innValidator.validate(binding.innEditText.text.toString(), true)
        debug(result)
        return result
    }

    private fun validateCompanyName(): ValidatorResult {
        val result = companyNameValidator.validate(binding.companyNameEditText.text.toString(), true)
        debug(result)
        return result
    }

    /**
     * Both lifecycle hooks are left empty because this screen has no component to set up or
     * release.
     */
    override fun initComponent() {

    }

    override fun releaseComponent() {

    }
}
