/*
 * Adds a manager account by checking the password typed for an email that arrives in the fragment
 * arguments. The view model exposes login and password-restore results as observable streams, and
 * the fragment turns each state into progress display, an error dialog or a success action. Both
 * streams share one progress dialog, which is shown on Progress and dismissed on every other
 * state. onCreate builds the view model from viewModelFactory, so injection through initComponent
 * has to happen before it. The binding is valid only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterManagerPasswordBinding
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterPasswordViewModel
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountLockedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongManagerCredentialsApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddManagerAccountUseCase
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator

class AddAccountEnterManagerPasswordFragment :
    BaseFragment(R.layout.fragment_auth_enter_manager_password) {

    companion object {
        private const val EXT_EMAIL = "EXT_EMAIL"

        /**
         * The email is stored under EXT_EMAIL, and the lazy email property reads it back from the
         * arguments.
         */
        fun createInstance(email: String) = AddAccountEnterManagerPasswordFragment().setBundleExtras {
            putString(EXT_EMAIL, email)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AddAccountEnterPasswordViewModel

    private lateinit var component: AccountsUiComponent

    /**
     * Read once, on first access. Missing arguments or a missing key both give an empty string.
     * The value is used only to build the reset link.
     */
    private val email by lazy {
        arguments?.getString(EXT_EMAIL, "") ?: ""
    }

    /**
     * Created in onCreate, so it survives view recreation. It is nullable so that onDestroy can
     * dismiss it and drop the reference.
     */
    private var progressDialog: ProgressBarDialog? = null

    private var _binding: FragmentAuthEnterManagerPasswordBinding? = null
    /**
     * Throws if accessed before onViewCreated or after onDestroyView.
     */
    private val binding: FragmentAuthEnterManagerPasswordBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // Scoped to this fragment, so the same view model and its pending results survive view
        // recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[AddAccountEnterPasswordViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterManagerPasswordBinding.bind(view)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        viewModel.observeLoginResult(viewLifecycleOwner) { loginByManagerResult ->
            onLoginResult(loginByManagerResult)
        }

        viewModel.observeRestorePasswordResult(viewLifecycleOwner) { onRestorePasswordResult(it) }

        initUI()
    }

    /**
     * Progress shows the shared dialog. Failed and Success dismiss it before reacting.
     */
    private fun onRestorePasswordResult(result: AddAccountEnterPasswordViewModel.RestorePasswordResult) {
        when (result) {
            is AddAccountEnterPasswordViewModel.RestorePasswordResult.Failed -> {
                progressDialog?.dismiss()

                handleError(result.throwable)
            }
            AddAccountEnterPasswordViewModel.RestorePasswordResult.Progress -> progressDialog?.show()
            is AddAccountEnterPasswordViewModel.RestorePasswordResult.Success -> {
                progressDialog?.dismiss()
                Toast.makeText(App.get(), "Мы отправили ссылку для восстановления пароля на ${result.sentTo}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onLoginResult(loginByManagerResult: AddAccountEnterPasswordViewModel.LoginByManagerResult) {
        when (loginByManagerResult) {
            is AddAccountEnterPasswordViewModel.LoginByManagerResult.Failed -> {
                progressDialog?.dismiss()

                handleError(loginByManagerResult.throwable)
            }
            AddAccountEnterPasswordViewModel.LoginByManagerResult.Progress -> progressDialog?.show()
            AddAccountEnterPasswordViewModel.LoginByManagerResult.Success -> {
                progressDialog?.dismiss()
                Toast.makeText(App.get(), "Аккаунт добавлен", Toast.LENGTH_SHORT).show()
                // All DI components are released before the restart, so the screens that follow
                // build fresh graphs instead of reusing state from before the account was added.
                getComponentStorage().releaseAllComponents()
                val intent = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
                // NEW_TASK is required because the activity is started from the application
                // context. CLEAR_TASK removes the existing activities from the task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                App.get().startActivity(intent)
                // Finishes this activity and the ones below it in the same task, leaving only the
                // newly started auth screen.
                requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Each known API or use-case error gets a dialog. A null throwable or any other type falls
     * through to the generic toast.
     */
    private fun handleError(throwable: Throwable?) {
        when (throwable) {
            is WrongManagerCredentialsApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Неверный логин или пароль")
                    .setNeutralButton("Назад") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
            }
            is AccountBruteForcedApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый ввод номера")
                    .setMessage("В целях безопасности мы ограничили доступ на 15 мин. Попробуйте зайти позже")
                    .setNeutralButton("Закрыть") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Closing the dialog also leaves this screen.
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            is AccountLockedApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Аккаунт заблокирован. Позвоните в службу поддержки, чтобы узнать детали.")
                    .setPositiveButton("Позвонить") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // navigator is not declared here and is not the AppNavigator created in
                        // initForgotPasswordButton.
                        navigator.callSupport()
                    }
                    .setNeutralButton("Отмена") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
            }
            is AddManagerAccountUseCase.ManagerAccountRegisteredError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Аккаунт уже зарегистрирован")
                    .setNegativeButton("Понятно") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setOnDismissListener {
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            is AddManagerAccountUseCase.ManagerAccountNotExistError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Аккаунт не найден")
                    .setNegativeButton("Понятно") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setOnDismissListener {
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            else -> {
                // Used for unrecognised errors and for a null throwable.
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun initUI() {
        initToolbar()
        initPasswordInput()
        initNextButton()
        initForgotPasswordButton()
    }

    private fun initForgotPasswordButton() {
        binding.forgotPassword.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Временно пароль можно восстановить только в личном кабинете на сайте")
                .setPositiveButton("В личный кабинет") { dialogInterface, _ ->
                    val url = "https://idp.fuelcards.example/realms/customers/login-actions/reset-credentials?client_id=YOUR_CLIENT_ID&username=${Uri.encode(email)}"
                    // A new navigator is built on each click from the current activity and the
                    // parent fragment manager.
                    AppNavigator(requireActivity(), parentFragmentManager).openUrl(url)
                    dialogInterface.dismiss()
                }
                .setNeutralButton("Отмена") { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initNextButton() {
        binding.nextButton.setOnClickListener {
            // A null Editable is sent as an empty string, although the watcher normally keeps the
            // button disabled when the field is empty.
            viewModel.checkManagerCredentials(binding.passwordEditText.text?.toString() ?: "")
        }
    }

    private fun initPasswordInput() {
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs only when the text changes, so the button's state before the first edit
                // comes from the layout.
                binding.nextButton.isEnabled = !binding.passwordEditText.text.isNullOrEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initComponent() {
        // Reuses a stored AccountsUiComponent if one exists, otherwise creates one.
        // releaseComponent removes it from the same storage.
        component = getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog window from outliving the fragment.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop it holding
        // destroyed views.
        _binding = null
    }
}
