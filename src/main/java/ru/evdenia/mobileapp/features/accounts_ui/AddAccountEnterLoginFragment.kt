/*
 * Runs the first step of adding an account. The user types a login, which is normalized and sent
 * to the view model for a manager check, and a positive result opens the password step. A bottom
 * sheet opened from the forgot-login button offers a path that skips the manager login, and its
 * progress, success and failure arrive through their own observer. When that path succeeds, all DI
 * components are released and the app restarts on the auth screen in a fresh task. The view model
 * is built in onCreate, while the binding and observers exist only between onViewCreated and
 * onDestroyView.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAddAccountEnterLoginBinding
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterLoginViewModel
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterLoginViewModel.AddAccountSkipLoginByManagerResult
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterLoginViewModel.CheckManagerLoginResult
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AddAccountEnterLoginFragment : BaseFragment(R.layout.fragment_add_account_enter_login) {

    /**
     * Non-null view of _binding. It is valid only between onViewCreated and onDestroyView; any
     * access outside that window throws on the !! operator.
     */
    private val binding: FragmentAddAccountEnterLoginBinding
        get() = _binding!!

    private var _binding: FragmentAddAccountEnterLoginBinding? = null

    private lateinit var component: AccountsUiComponent

    private var progressDialog: ProgressBarDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AddAccountEnterLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is made non-cancelable so the user cannot dismiss it while the skip-login
        // request is in progress. It is dismissed on success, on failure and in onDestroy.
        progressDialog = ProgressBarDialog(requireContext(), "driver").apply { setCancelable(false) }
        // This relies on viewModelFactory having been injected through initComponent before this
        // point. Otherwise the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddAccountEnterLoginViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAddAccountEnterLoginBinding.bind(view)
        // Observers are bound to viewLifecycleOwner so callbacks stop once the view is destroyed
        // and _binding is null.
        viewModel.observeCheckManagerLogin(viewLifecycleOwner, ::onCheckManagerLoginResult)
        // Each emission re-registers the forgot-login click listener with the latest availability
        // value, so the button has no listener until the first value arrives.
        viewModel.observeEnterByEmployeeAvailability(viewLifecycleOwner, ::onEnterByEmployeeAvailability)
        viewModel.observeSkipLoginByManagerResult(viewLifecycleOwner, ::onSkipLoginByManagerResult)
        initUI()
    }

    private fun onEnterByEmployeeAvailability(canEnterByEmployee: Boolean) {
        initForgotLoginButton(canEnterByEmployee)
    }

    private fun onSkipLoginByManagerResult(skipLoginByManagerResult: AddAccountSkipLoginByManagerResult) {
        when (skipLoginByManagerResult) {
            AddAccountSkipLoginByManagerResult.Progress -> progressDialog?.show()

            AddAccountSkipLoginByManagerResult.Success -> {
                progressDialog?.dismiss()
                Toast.makeText(requireContext(), "Аккаунт добавлен", Toast.LENGTH_SHORT).show()
                // Every held DI component is dropped before the restart so the auth flow builds
                // fresh ones.
                getComponentStorage().releaseAllComponents()
                val intent = AppActivity.createIntent(
                    App.get(),
                    AppActivity.Screen.AUTH
                )
                // CLEAR_TASK together with NEW_TASK replaces the existing task. NEW_TASK is also
                // needed because the intent is started from the application context, not an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                App.get().startActivity(intent)
                requireActivity().finishAffinity()
            }
            
            is AddAccountSkipLoginByManagerResult.Failed -> {
                progressDialog?.dismiss()
                showToast("Произошла ошибка")
            }
        }
    }

    private fun onCheckManagerLoginResult(checkManagerLoginResult: CheckManagerLoginResult) {
        when (checkManagerLoginResult) {
            is CheckManagerLoginResult.Success -> {
                // The login passed on is the one carried by the result, not the raw text in the
                // field.
                flowNavigator?.openFragment(
                    AddAccountEnterManagerPasswordFragment.createInstance(checkManagerLoginResult.login)
                )
            }
            
            is CheckManagerLoginResult.Error -> showToast(
                checkManagerLoginResult.throwable.message ?: "Произошла ошибка"
            )
        }
    }

    private fun initUI() {
        initToolbar()
        initLoginInput()
        initNextButton()
    }

    private fun initForgotLoginButton(canEnterByEmployee: Boolean) {
        binding.forgotLoginButton.setOnClickListener {
            val forgotLoginConfig = BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                layoutId = R.layout.bottom_sheet_forgot_login,
                description = "Посмотреть логин можно в личном кабинете и приветственном письме от noreply@mail.example"
            )

            BaseBottomSheetDialogFragment.createInstance(forgotLoginConfig).apply {
                // showNow commits the dialog synchronously, so its view can be queried right
                // after. The safe calls still cover a null view.
                showNow(this@AddAccountEnterLoginFragment.childFragmentManager, "BaseBottomSheetDialogFragment")
                with(view) {
                    this?.findViewById<View>(R.id.enterAsEmployeeButton)
                        ?.setOnClickListener {
                            dismiss()
                            // The dialog is closed first. The request's outcome then comes back
                            // through onSkipLoginByManagerResult, which shows the progress dialog.
                            viewModel.skipLoginByManager()
                        }
                }

                with(view) {
                    // The enter-as-employee button is shown or hidden according to the
                    // availability value captured when this listener was registered.
                    this?.findViewById<View>(R.id.enterAsEmployeeButton)?.resolveVisibility(canEnterByEmployee)

                    this?.findViewById<View>(R.id.goToPersonalOfficeButton)
                        ?.setOnClickListener {
                            this@AddAccountEnterLoginFragment.navigator.openUrl("https://account.example/")
                        }
                    this?.findViewById<View>(R.id.cancelButton)?.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun initToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener {
            with(requireActivity()) {
                onBackPressed()
            }
        }
    }

    private fun initNextButton() = with(binding) {
        nextButton.setOnClickListener {
            val manager = getEmail()
            viewModel.checkManagerLogin(manager)
        }
    }

    /**
     * Null text becomes an empty string, which is then uppercased with Locale.ROOT to avoid
     * locale-specific casing and trimmed. For example, " ab12 " becomes "AB12".
     */
    private fun getEmail() = (binding.loginEditText.text?.toString() ?: "").uppercase(Locale.ROOT).trim()

    private fun initLoginInput() = with(binding) {
        with(loginInputLayout) {
            setEndIconOnClickListener {
                loginEditText.setText("")
            }
            // The end icon's visibility is set once, from the field's content at setup time.
            isEndIconVisible = loginEditText.text.isNullOrEmpty()
        }
        loginEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Next stays enabled only while the field holds at least one character, spaces
                // included, even though getEmail trims them.
                nextButton.isEnabled = !loginEditText.text.isNullOrEmpty()
            }
        })
    }

    override fun initComponent() {
        component = getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be collected, and any later binding
        // access fails fast.
        _binding = null
    }

    companion object {

        fun createInstance() = AddAccountEnterLoginFragment()
    }
}
