/*
 * Drives the manager password step of sign-in for the email passed in its arguments, with the
 * ViewModel built from an injected factory. The ViewModel's login, restore-password and
 * brute-force-timer streams arrive through observers bound to the view lifecycle and are turned
 * into a progress dialog, alert dialogs, toasts, a countdown on the next button, or navigation to
 * PIN setup. The shared isBruteForced flag links the error handler, the timer and the text watcher
 * so the next button stays disabled while a lockout runs.
 */
package ru.evdenia.mobileapp.features.auth_ui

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
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountLockedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongManagerCredentialsApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongUserNameApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPasswordViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator

class AuthEnterManagerPasswordFragment :
    BaseFragment(R.layout.fragment_auth_enter_manager_password) {

    companion object {
        private const val EXT_EMAIL = "EXT_EMAIL"
        /**
         * Stores the email under EXT_EMAIL so the lazy email property can read it back from the
         * fragment arguments.
         */
        fun createInstance(email: String): BaseFragment {
            return AuthEnterManagerPasswordFragment().setBundleExtras {
                putString(EXT_EMAIL, email)
            }
        }
    }


    /**
     * Read on first access; a missing argument yields an empty string, which is then what gets
     * encoded into the reset link.
     */
    private val email: String by lazy {
        arguments?.getString(EXT_EMAIL).orEmpty()
    }
    private var _binding: FragmentAuthEnterManagerPasswordBinding? = null
    /**
     * Throws IllegalStateException outside the window from onViewCreated to onDestroyView, so only
     * view-lifecycle callbacks and click listeners may use it.
     */
    private val binding get() = checkNotNull(_binding)
    private var progressDialog: ProgressBarDialog? = null
    private lateinit var component: AuthUiComponent
    private lateinit var viewModel: AuthEnterPasswordViewModel
    /**
     * Set when a brute-force error arrives, cleared when a new login starts or the timer reaches
     * zero; the text watcher reads it so typing cannot re-enable the button during a lockout.
     */
    private var isBruteForced: Boolean = false

    /**
     * Must be filled by component.inject in initComponent before onCreate reads it to build the
     * ViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than per view, so it outlives view recreation
        // and is released only in onDestroy.
        progressDialog = ProgressBarDialog(requireContext(), "driver")

        // Scoped to the fragment, so the ViewModel and its pending results survive the view being
        // destroyed and rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            AuthEnterPasswordViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterManagerPasswordBinding.bind(view)
        // Binding to viewLifecycleOwner stops delivery before onDestroyView nulls the binding that
        // these callbacks touch.
        viewModel.observeLoginResult(viewLifecycleOwner, ::onLoginResult)
        viewModel.observeRestorePasswordResult(viewLifecycleOwner, ::onRestorePasswordResult)
        viewModel.observeBruteForceTimer(viewLifecycleOwner, ::onBruteForceTimer)
        initUI()
    }

    /**
     * Mirrors onLoginResult: Progress shows the shared dialog, and both terminal states dismiss it
     * before reporting.
     */
    private fun onRestorePasswordResult(result: AuthEnterPasswordViewModel.RestorePasswordResult) {
        when (result) {
            is AuthEnterPasswordViewModel.RestorePasswordResult.Failed -> {
                progressDialog?.dismiss()
                handleError(result.throwable)
            }
            AuthEnterPasswordViewModel.RestorePasswordResult.Progress -> {
                progressDialog?.show()
            }
            is AuthEnterPasswordViewModel.RestorePasswordResult.Success -> {
                progressDialog?.dismiss()
                Toast.makeText(
                    App.get(),
                    "Мы отправили ссылку для восстановления пароля на ${result.sentTo}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun onLoginResult(loginByManagerResult: AuthEnterPasswordViewModel.LoginByManagerResult) {
        when (loginByManagerResult) {
            is AuthEnterPasswordViewModel.LoginByManagerResult.Failed -> {
                progressDialog?.dismiss()
                handleError(loginByManagerResult.throwable)
            }
            AuthEnterPasswordViewModel.LoginByManagerResult.Progress -> {
                // A new attempt clears the lockout flag so a later brute-force error can set it
                // afresh.
                isBruteForced = false
                progressDialog?.show()
            }
            AuthEnterPasswordViewModel.LoginByManagerResult.Success -> {
                progressDialog?.dismiss()
                openSetPinFragment()
            }
        }
    }

    /**
     * Kotlin tries the branches in order and takes the first match, so any specific error here
     * that is also an ApiError must stay above the generic ApiError branch. Every
     * credential-related branch clears the password field before showing its dialog.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is WrongManagerCredentialsApiError,
            is WrongUserNameApiError -> {
                binding.passwordEditText.setText("")
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Неверный логин или пароль")
                    .setNeutralButton("Закрыть") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }
            is AccountBruteForcedApiError -> {
                binding.passwordEditText.setText("")
                // Keeps the next button disabled through text changes until onBruteForceTimer
                // reports zero.
                isBruteForced = true
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый ввод номера")
                    .setMessage("В целях безопасности мы ограничили доступ на 15 мин. Попробуйте зайти позже")
                    .setNeutralButton("Закрыть") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            is AccountLockedApiError -> {
                binding.passwordEditText.setText("")
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Аккаунт заблокирован. Позвоните в службу поддержки, чтобы узнать детали.")
                    .setPositiveButton("Позвонить") { dialog, _ ->
                        dialog.dismiss()
                        // navigator is inherited from BaseFragment; the dialog is dismissed first,
                        // then support is called.
                        navigator.callSupport()
                    }
                    .setNeutralButton("Отмена") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            is NoConnectivityError -> {
                showToast(throwable.message!!)
            }
            is ApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }
            else -> {
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    /**
     * Formats the countdown as minutes and two-digit seconds; for 125 seconds, minutes is 2 and
     * seconds is 5, so seconds/10 and seconds%10 give "05" and the label reads 2:05. Zero or less
     * restores the label, enables the button and clears the lockout flag.
     */
    private fun onBruteForceTimer(remainingSeconds: Long) {
        if (remainingSeconds > 0) {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            binding.nextButton.text = "Повторить через $minutes:${seconds/10}${seconds%10}"
            binding.nextButton.isEnabled = false
        } else {
            binding.nextButton.text = "Дальше"
            binding.nextButton.isEnabled = true
            isBruteForced = false
        }
    }

    private fun openSetPinFragment() {
        flowNavigator?.openFragment(AuthSetPinFragment.createInstance())
    }

    private fun initUI() {
        initToolbar()
        initPasswordInput()
        initNextButton()
        initForgotPasswordButton()
    }

    /**
     * Instead of asking the ViewModel, this opens the web password reset page with the current
     * email URL-encoded as the username.
     */
    private fun initForgotPasswordButton() {
        binding.forgotPassword.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Временно пароль можно восстановить только в личном кабинете на сайте")
                .setPositiveButton("В личный кабинет") { dialog, _ ->
                    val url =
                        "https://idp.fuelcard.example/realms/customers/login-actions/reset-credentials?client_id=YOUR_CLIENT_ID&username=" + Uri.encode(email)
                    // Builds a navigator on the spot from the host activity and the parent
                    // fragment manager just to open the link.
                    AppNavigator(requireActivity(), parentFragmentManager).openUrl(url)
                    dialog.dismiss()
                }
                .setNeutralButton("Отмена") { dialog, _ ->
                    dialog.dismiss()

                }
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
            // A null Editable becomes an empty string, so the ViewModel always receives a non-null
            // password.
            viewModel.checkManagerCredentials(binding.passwordEditText.text?.toString().orEmpty())
        }
    }

    private fun initPasswordInput() {
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only when there is text and no lockout is active; for example, typing
                // during a brute-force countdown leaves it disabled.
                binding.nextButton.isEnabled = !s.isNullOrEmpty() && !isBruteForced
            }
        })
    }

    /**
     * Shares one AuthUiComponent through componentStorage, so other fragments that ask for the
     * same class get the same instance; injection fills viewModelFactory.
     */
    override fun initComponent() {
        component =
            componentStorage.getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases the component by class, which affects every holder of the shared instance.
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the fragment's context; nulling
        // it stops later show calls.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the view
        // hierarchy and makes later access fail fast through checkNotNull.
        _binding = null
    }
}
