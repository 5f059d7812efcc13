/*
 * Screen where a user asks for full access by entering a name, surname and optional patronymic.
 * onCreate builds the progress dialog and obtains the view model through the injected factory.
 * onViewCreated binds the layout, subscribes to request results and wires the toolbar, button and
 * inputs. A confirm click validates the form and sends the three texts to the view model, whose
 * results come back through onAccessRequestResult to drive the progress dialog, error reporting or
 * a confirmation dialog leading to the PIN screen.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthAccessRequestBinding
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthAccessRequestViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthAccessRequestViewModel.FullAccessRequestResult
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AuthAccessRequestFragment : BaseFragment(R.layout.fragment_auth_access_request) {

    companion object {

        fun createInstance(): AuthAccessRequestFragment = AuthAccessRequestFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Throws while _binding is null, that is before onViewCreated or after onDestroyView, so only
     * touch it while the view exists.
     */
    private val binding: FragmentAuthAccessRequestBinding
        get() = _binding!!

    private lateinit var component: AuthUiComponent

    private var _binding: FragmentAuthAccessRequestBinding? = null

    /**
     * Tied to the fragment rather than the view: created in onCreate and dismissed in onDestroy.
     */
    private var progressDialog: ProgressBarDialog? = null

    private lateinit var viewModel: AuthAccessRequestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // viewModelFactory is lateinit, so injection through initComponent must already have run
        // here or this throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthAccessRequestViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthAccessRequestBinding.bind(view)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and each
        // recreated view subscribes again.
        viewModel.observeFullAccessRequestResult(viewLifecycleOwner, Observer { onAccessRequestResult(it) })
        this.initToolbar()
        this.initConfirmButton()
        this.initNameInput()
        this.initSurnameInput()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed layout is not held while the fragment lives
        // on.
        _binding = null
    }

    private fun onAccessRequestResult(result: FullAccessRequestResult) {
        when (result) {
            FullAccessRequestResult.Progress -> {
                progressDialog?.show()
            }
            is FullAccessRequestResult.Failed -> {
                progressDialog?.dismiss()
                handleError(result.throwable)
            }
            FullAccessRequestResult.Success -> {
                // Navigation to the PIN screen sits in the dismiss listener, so closing the dialog
                // by its button or any other dismissal opens that screen.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Мы отправили данные вашему руководителю. Как только он их проверит, вы сможете войти в приложение.")
                    .setNeutralButton("Понятно") { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener { flowNavigator?.openFragment(AuthSetPinFragment.createInstance()) }
                    .show()
                progressDialog?.dismiss()
            }
        }
    }

    private fun initSurnameInput() {
        binding.surnameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clears the error from a previous submit as soon as the user edits the field.
                binding.surnameInputLayout.error = null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initNameInput() {
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.nameInputLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initConfirmButton() {
        binding.confirmButton.setOnClickListener {
            hideKeyboard()
            // Only name and surname are checked; the patronymic is sent even when empty.
            if (validateForm()) {
                viewModel.sendAccessRequest(
                    name = getName(),
                    surname = getSurname(),
                    patronymic = getPatronymic(),
                )
            }
        }
    }

    private fun getName(): String {
        // A null text becomes an empty string, which validateName treats as missing;
        // whitespace-only input is not empty and passes.
        return binding.nameEditText.text?.toString().orEmpty()
    }

    private fun getSurname(): String {
        return binding.surnameEditText.text?.toString().orEmpty()
    }

    private fun getPatronymic(): String {
        return binding.patronymicEditText.text?.toString().orEmpty()
    }

    /**
     * Sets or clears the field error as a side effect while returning the result, so each call
     * refreshes what the user sees.
     */
    private fun validateName(): Boolean = when {
        getName().isEmpty() -> {
            binding.nameInputLayout.error = "Укажите имя"
            false
        }
        else -> {
            binding.nameInputLayout.error = null
            true
        }
    }

    private fun validateSurname(): Boolean = when {
        getSurname().isEmpty() -> {
            binding.surnameInputLayout.error = "Укажите фамилию"
            false
        }
        else -> {
            binding.surnameInputLayout.error = null
            true
        }
    }

    private fun validateForm(): Boolean {
        // Non-short-circuit and, so both validators always run and both fields can show errors at
        // once; with both empty, both errors appear and the result is false.
        return validateName() and validateSurname()
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is NoConnectivityError -> {
                // A connectivity failure shows the error's own message as a toast.
                showToast(throwable.message!!)
            }
            is ApiError -> {
                // A server error shows a dialog with the error code instead of a toast.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            else -> {
                // Any other throwable gets a generic message.
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun initComponent() {
        // Takes the shared AuthUiComponent from storage, creating it if absent, and injects this
        // fragment, which fills viewModelFactory.
        component = (componentStorage.getOrCreateComponent(AuthUiComponent::class)).apply {
            inject(this@AuthAccessRequestFragment)
        }
    }

    override fun releaseComponent() {
        // Hands the AuthUiComponent entry back to the storage keyed by its class.
        componentStorage.releaseComponent(AuthUiComponent::class)
    }
}
