/*
 * Screen that creates a department from a typed name. The name is trimmed and must be present and
 * no longer than 100 characters before the view model is asked to create it. The view model
 * factory and error resolver are injected from the employees UI component, and the view model is
 * built in onCreate. Each observed view state drives a progress bar, error handling and, on
 * success, navigation to employee creation for the new department.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCreateDepartmentBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentApi
import ru.evdenia.mobileapp.features.employees_ui.view_model.CreateDepartmentViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory

class CreateDepartmentFragment : BaseFragment(R.layout.fragment_create_department) {

    private lateinit var viewModel: CreateDepartmentViewModel
    private val binding by viewBinding { FragmentCreateDepartmentBinding.bind(it) }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: EmployeesViewModelFactory

    /**
     * Built once per fragment instance, attached to the input layout and run again on save. A
     * trimmed name of 101 characters fails MaxLength, and an empty or all-space name fails
     * Required.
     */
    private val nameValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.MaxLength(100))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads viewModelFactory, so injection through initComponent must already have happened;
        // otherwise lateinit access throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CreateDepartmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties rendering to the view's lifetime, the same span
        // in which binding is usable.
        viewModel.observeViewState(viewLifecycleOwner, Observer(this::renderViewState))

        initToolbar()
        initNameInput()
        initSaveButton()
    }

    private fun renderViewState(viewState: CreateDepartmentViewModel.ViewState) {
        with(binding) {
            progressBar.resolveVisibility(viewState.showProgress)
        }

        viewState.throwable?.let {
            errorUiResolver.resolveError(this, it)
        }

        // The keyboard is hidden before navigating, and if flowNavigator is null nothing opens.
        if (viewState.isSuccess) {
            hideKeyboard()
            flowNavigator?.openFragment(
                CreateEmployeeFragment.createInstance(viewState.createdDepartment)
            )
        }
    }

    private fun initToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            // Returns true for every item, so clicks on items other than closeFlow are also
            // reported as handled.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.closeFlow -> {
                        hideKeyboard()
                        flowNavigator?.closeFlow()
                    }
                }

                true
            }
        }
    }

    private fun initSaveButton() {
        with(binding) {
            saveButton.setOnClickListener {
                if (validateForm()) {
                    // Uses the same trimming as validateForm, so the sent name equals the
                    // validated one: "  Sales " is checked and created as "Sales".
                    val name = nameEditText.text.toString().trim()
                    viewModel.createDepartment(name)
                }
            }
        }
    }

    private fun initNameInput() {
        nameValidator.attachTextInputLayout(binding.nameInputLayout)
    }

    private fun validateForm(): Boolean {
        val validationResult = nameValidator.validate(
            binding.nameEditText.text.toString().trim(),
            true
        )

        return validationResult == ValidatorResult.Valid
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(EmployeesUiComponentApi::class).inject(this)
    }

    /**
     * Release uses the same EmployeesUiComponentApi key as initComponent, so both refer to the
     * same stored component.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeesUiComponentApi::class)
    }

    companion object {
        fun createInstance(): CreateDepartmentFragment {
            return CreateDepartmentFragment()
        }
    }
}
