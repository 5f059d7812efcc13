/*
 * Runs the screen for creating an employee: it collects a name and a phone, shows the department
 * passed in through arguments, and sends them to CreateEmployeeViewModel. viewModelFactory must
 * already be injected through initComponent when onCreate builds the view model. The view model
 * pushes view states that renderViewState draws. Opening the department picker first stores the
 * typed name and phone in the view model, so they can come back through formData. Save checks both
 * fields locally and calls createEmployee only when both pass.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCreateEmployeeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.employees.model.CreateEmployeeFormData
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentApi
import ru.evdenia.mobileapp.features.employees_ui.view_model.CreateEmployeeViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory

class CreateEmployeeFragment : BaseFragment(R.layout.fragment_create_employee) {

    companion object {

        private const val EXT_BOUND_CARD_DEPARTMENT = "EXT_BOUND_CARD_DEPARTMENT"

        /**
         * The department may be null; boundCardDepartment reads it back lazily from the arguments.
         */
        fun createInstance(dto: DepartmentDto?): CreateEmployeeFragment {
            return CreateEmployeeFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_BOUND_CARD_DEPARTMENT, dto)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: EmployeesViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private val binding by viewBinding {
        FragmentCreateEmployeeBinding.bind(it)
    }

    private lateinit var viewModel: CreateEmployeeViewModel

    /**
     * Errors appear on nameInputLayout only after initNameInput attaches it; text must be
     * non-empty and at most 512 characters.
     */
    private val nameValidator = Validation.textWatcherValidator {
        with(Validation) { addRule(TextValidationRuleType.Required()) }
        with(Validation) { addRule(TextValidationRuleType.MaxLength(512)) }
    }

    private val phoneValidator = Validation.create(Validation.Type.PHONE)
    /**
     * Each '#' is a digit slot, so ten digits fill "### ### ## ##"; getPhone strips the mask's
     * static symbols before the value leaves this screen.
     */
    private val phoneFormatter = MaskTextWatcher("### ### ## ##", '#')
    /**
     * Lazy because arguments are only available after the fragment is set up; the safe cast gives
     * null when no department was passed.
     */
    private val boundCardDepartment by lazy {
        arguments?.getSerializable(EXT_BOUND_CARD_DEPARTMENT) as? DepartmentDto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment keeps the same view model while the fragment lives, so state
        // outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[CreateEmployeeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.observeViewState(viewLifecycleOwner) { renderViewState(it) }
        initToolbar()
        initPhoneInput()
        initDepartmentInput()
        initNameInput()
        initSaveButton()
    }

    private fun renderViewState(viewState: CreateEmployeeViewModel.ViewState) = with(binding) {
        progressBar.resolveVisibility(viewState.showProgress)

        viewState.throwable?.let { errorUiResolver.resolveError(this@CreateEmployeeFragment, it) }
        viewState.formData?.let { renderFormData(it) }
        // A successful create closes the screen the same way as the toolbar's back arrow.
        if (viewState.isSuccess) requireActivity().onBackPressed()
    }

    private fun renderFormData(formData: CreateEmployeeFormData) = with(binding) {
        phoneEditText.setText(formData.phone)
        nameEditText.setText(formData.name)

        // The department text always comes from the arguments, not from formData.
        val departmentName = calculateDepartmentName(boundCardDepartment)
        departmentEditText.setText(departmentName)
    }

    // "Parent: Name", or just the name when there is no parent department
    private fun calculateDepartmentName(department: DepartmentDto?): String {
        // With parentName "Sales" and name "North" this gives "Sales: North"; a null name still
        // adds "", giving "Sales: ", and a null department gives "".
        return (department?.run {
            ArrayList<String?>().apply {
                if (!parentName.isNullOrEmpty()) add(parentName)
                add(name ?: "")
            }.joinToString(separator = ": ")
        } ?: "")
    }

    private fun initToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setOnMenuItemClickListener {
            // Returning true reports every menu click as handled, including items other than
            // closeFlow.
            if (it.itemId == R.id.closeFlow) flowNavigator?.closeFlow()
            true
        }
    }

    private fun initSaveButton() = binding.saveButton.setOnClickListener {
        if (validateForm()) {
            val phone = getPhone()
            val name = getName()
            viewModel.createEmployee(name, phone, boundCardDepartment)
        }
    }

    private fun initPhoneInput() {
        binding.phoneEditText.addTextChangedListener(phoneFormatter)
        // The not-null assertion assumes the field's text is never null; the cursor goes to the
        // end so typing continues after the mask's text.
        binding.phoneEditText.setOnClickListener { binding.phoneEditText.setSelection(binding.phoneEditText.text!!.length) }
        phoneValidator.attachTextInputLayout(binding.phoneInputLayout)
    }

    private fun initNameInput() {
        nameValidator.attachTextInputLayout(binding.nameInputLayout)
    }

    private fun initDepartmentInput() {
        binding.departmentEditText.setOnClickListener {
            // Saving the current input first lets renderFormData restore it after the picker
            // returns.
            viewModel.applyNameAndPhone(name = getName(), phone = getPhone())
            hideKeyboard()
            flowNavigator?.openFragment(DepartmentListFragment.createInstance(boundCardDepartment))
        }
    }

    private fun getName() = binding.nameEditText.text.toString().trim()

    private fun getPhone() =
        phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text.toString().trim())

    private fun validateForm(): Boolean {
        // Building the array runs both validators, so both fields show their errors at once; `all`
        // alone would stop at the first failure. The phone is checked as masked text, the name
        // trimmed.
        val results: Array<ValidatorResult> = arrayOf(
            phoneValidator.validate(binding.phoneEditText.text.toString(), true),
            nameValidator.validate(getName(), true)
        )
        return results.all { it is ValidatorResult.Valid }
    }

    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(EmployeesUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the component under the same key used in initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeesUiComponentApi::class)
    }
}
