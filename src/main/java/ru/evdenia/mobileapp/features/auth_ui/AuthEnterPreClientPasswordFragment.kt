/*
 * Screen where the user enters a password for the e-mail shown in its title and sends it through
 * the view model. The fragment renders the view model's state: a progress bar, credential and
 * lockout dialogs, and other errors passed to the error resolver. On success it restarts the app's
 * task at the auth screen. A separate lockout timer stream drives the send button's countdown
 * text. It also clears the isBruteForced flag, which the password watcher reads to keep the button
 * disabled.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterPreclientPasswordBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongManagerCredentialsApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongUserNameApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPreClientPasswordViewModel
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class AuthEnterPreClientPasswordFragment :
    BaseFragment(R.layout.fragment_auth_enter_preclient_password) {

    private val binding by viewBinding(FragmentAuthEnterPreclientPasswordBinding::bind)

    private lateinit var viewModel: AuthEnterPreClientPasswordViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Set when the server reports a brute-force lockout; cleared only when the timer reaches zero.
     */
    private var isBruteForced = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected here, or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AuthEnterPreClientPasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use the view lifecycle, so no callback touches binding after the view is
        // destroyed.
        viewModel.observeViewState(viewLifecycleOwner) { renderViewState(it) }
        viewModel.observeBruteForceTimer(viewLifecycleOwner) { onBruteForceTimer(it) }

        initToolbar()
        initPasswordInput()
        initSendButton()
    }

    private fun renderViewState(viewState: AuthEnterPreClientPasswordViewModel.ViewState) {
        binding.progressBar.resolveVisibility(viewState.showProgress)

        // A null email leaves the title as it is rather than blanking it.
        viewState.email?.let {
            binding.title2.text = getString(R.string.enter_pre_client_password_title_pattern, it)
        }

        // A state that still holds the same throwable shows its dialog again each time it is
        // rendered.
        viewState.throwable?.let {
            when (it) {
                is WrongManagerCredentialsApiError, is WrongUserNameApiError -> {
                    // Clearing the field fires the text watcher, which disables the button because
                    // the text is empty.
                    binding.passwordEditText.setText("")
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("Введен неверный пароль/логин")
                        .setNeutralButton("Закрыть") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }

                is AccountBruteForcedApiError -> {
                    binding.passwordEditText.setText("")
                    // Set after the field is cleared, so the watcher call triggered by setText
                    // still sees the old flag; the button is disabled by the empty text anyway.
                    isBruteForced = true
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Слишком частый ввод номера")
                        .setMessage("В целях безопасности мы ограничили доступ на 15 мин. Попробуйте зайти позже")
                        .setNeutralButton("Закрыть") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }

                else -> {
                    // Errors other than credential and lockout errors go to the shared resolver.
                    errorUiResolver.resolveError(this, it)
                }
            }
        }

        if (viewState.passwordWasSent) {
            // Releasing every DI component drops state scoped to this flow before the fresh task
            // starts.
            componentStorage.releaseAllComponents()
            // CLEAR_TASK with NEW_TASK replaces the whole back stack with a new AppActivity on the
            // auth screen.
            App.get().startActivity(
                AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            )
            // Finishing the affinity closes any remaining activities of the current task.
            requireActivity().finishAffinity()
        }
    }

    /**
     * Formats seconds as m:ss. For example, 125 gives minutes 2 and seconds 5, and 5/10 and 5%10
     * give "05", so the text shows 2:05.
     */
    private fun onBruteForceTimer(remainingSeconds: Long) {
        if (remainingSeconds > 0L) {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            binding.sendButton.text = "Повторить через $minutes:${seconds / 10}${seconds % 10}"
            binding.sendButton.isEnabled = false
        } else {
            binding.sendButton.text = "Отправить"
            binding.sendButton.isEnabled = true
            // At zero the button is re-enabled even if the password field is empty; the watcher
            // only re-checks on the next edit.
            isBruteForced = false
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initSendButton() {
        binding.sendButton.setOnClickListener {
            hideKeyboard()
            // A null Editable is sent as an empty string.
            viewModel.sendPassword(
                binding.passwordEditText.text?.toString() ?: ""
            )
        }
    }

    private fun initPasswordInput() {
        binding.passwordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(text: Editable?) {
                    // The button stays disabled while the field is empty or the lockout is active.
                    binding.sendButton.isEnabled =
                        !isBruteForced && !binding.passwordEditText.text.isNullOrEmpty()
                }
            }
        )
    }

    /**
     * Gets or creates the shared AuthUiComponent and injects the factory and resolver into this
     * fragment.
     */
    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(AuthUiComponent::class)
            .inject(this)
    }

    /**
     * Releases the shared AuthUiComponent by its class.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    companion object {
        fun createInstance() = AuthEnterPreClientPasswordFragment()
    }
}
