/*
 * Drives the phone step of sign-in. The masked input enables Next once enough digits are typed,
 * and a click sends "+7" plus those digits to the view model. A success or a recent-SMS error
 * opens the SMS screen; other failures show a dialog or toast. The view model's check results and
 * brute-force countdown arrive through observers tied to the view lifecycle. isBruteForced is set
 * by a brute-force error and cleared by a new check or an expired timer, and it keeps the button
 * off regardless of the digit count.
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
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAddAccountEnterPhoneBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.NextSmsRequestApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPhoneViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

/**
 * First sign-in screen: the phone is checked with the server, which sends the SMS code, and the
 * SMS screen opens with the 10 digits (without "+7"). The phone screen shares its layout with the
 * add-account phone screen.
 */
class AuthEnterPhoneFragment : BaseFragment(R.layout.fragment_add_account_enter_phone) {

    /**
     * Set by component.inject in initComponent and read in onCreate; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /** Digits in the masked phone without the "+7" prefix. */
        private const val CLEAN_PHONE_LENGTH = 10

        fun createInstance(): AuthEnterPhoneFragment = AuthEnterPhoneFragment()
    }

    private var _binding: FragmentAddAccountEnterPhoneBinding? = null

    /** valid only between onViewCreated and onDestroyView */
    private val binding get() = _binding!!
    private lateinit var component: AuthUiComponent
    private lateinit var viewModel: AuthEnterPhoneViewModel
    private var progressDialog: ProgressBarDialog? = null
    private var isBruteForced = false

    /**
     * After the mask's own handling, each edit shows the clear icon only for non-empty text and
     * reruns validateForm, so the button state follows every keystroke.
     */
    private val phoneFormatter =
        object : MaskTextWatcher("### ### ## ##", '#') {
            override fun afterTextChanged(text: Editable) {
                super.afterTextChanged(text)
                binding.phoneInputLayout.setEndIconVisible(text.isNotEmpty())
                validateForm()
            }
        }

    private fun validateForm() {
        // Example: the digits 9161234567 give length 10 and enable the button, while 9 digits keep
        // it off. isBruteForced = true keeps it off at any length.
        binding.nextButton.isEnabled =
            getClearPhoneNumber().length >= CLEAN_PHONE_LENGTH && !isBruteForced
    }

    private fun getClearPhoneNumber(): String =
        phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text?.toString().orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so the user cannot close it while a check is running; onCheckPhoneResult
        // dismisses it.
        progressDialog = ProgressBarDialog(requireContext(), "driver").apply {
            setCancelable(false)
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[AuthEnterPhoneViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the observers and initUI run, since their code reaches the views through
        // binding.
        _binding = FragmentAddAccountEnterPhoneBinding.bind(view)
        viewModel.observeCheckPhoneResult(viewLifecycleOwner, ::onCheckPhoneResult)
        viewModel.observeBruteForceTimer(viewLifecycleOwner, ::onBruteForceTimer)
        initUI()
    }

    /** time is in seconds; while it runs the button shows the countdown and stays disabled. */
    private fun onBruteForceTimer(time: Long) {
        if (time > 0L) {
            val minutes = time / 60
            val seconds = time % 60
            // Example: time = 125 gives minutes 2 and seconds 5, shown as 2:05; seconds / 10 and
            // seconds % 10 pad a single-digit second with a zero.
            binding.nextButton.text = "Повторить через $minutes:${seconds / 10}${seconds % 10}"
            binding.nextButton.isEnabled = false
        } else {
            // Zero or less ends the lock: the label is restored, the flag cleared, and
            // validateForm decides from the current digits whether to enable the button.
            binding.nextButton.text = "Дальше"
            isBruteForced = false
            validateForm()
        }
    }

    private fun onCheckPhoneResult(result: AuthEnterPhoneViewModel.CheckPhoneResult) {
        when (result) {
            AuthEnterPhoneViewModel.CheckPhoneResult.Progress -> {
                // A new check has started, so any earlier brute-force lock no longer blocks the
                // button.
                isBruteForced = false
                progressDialog?.show()
            }
            AuthEnterPhoneViewModel.CheckPhoneResult.Success -> {
                progressDialog?.dismiss()
                openEnterSmsCodeScreen()
            }
            is AuthEnterPhoneViewModel.CheckPhoneResult.Failed -> {
                progressDialog?.dismiss()
                handleError(result.error)
            }
        }
    }

    private fun openEnterSmsCodeScreen() {
        // If getFlowNavigator() returns null, nothing opens. The SMS screen receives the bare
        // digits without "+7".
        getFlowNavigator()?.openFragment(AuthEnterSmsFragment.createInstance(getClearPhoneNumber()))
    }

    private fun handleError(error: Throwable) {
        // when takes the first matching branch, so if these specific error types extend ApiError
        // they must stay above its branch.
        when (error) {
            // A code was sent a moment ago; it is still valid, so the SMS screen opens.
            is NextSmsRequestApiError -> openEnterSmsCodeScreen()
            is BruteForceApiError -> {
                isBruteForced = true
                // Integer division rounds down and the floor is one minute: 45 s gives 1, 150 s
                // gives 2. Only the flag is set here; the countdown label comes from
                // onBruteForceTimer.
                val minutes = (error.body.secondsUntilNextAttempt / 60).coerceAtLeast(1L)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый ввод номера")
                    .setMessage("В целях безопасности мы ограничили доступ на $minutes мин. Попробуйте зайти позже")
                    .setNeutralButton("Понятно") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            is NoConnectivityError -> showToast(error.message ?: "Нет подключения к интернету")
            is ApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${error.code}")
                    .setNeutralButton("Закрыть") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            else -> showToast("Произошла ошибка. Попробуйте позже.")
        }
    }

    private fun initUI() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        privacyPoliticRuleTextView.movementMethod = LinkMovementMethod.getInstance()

        // Resets the mask and empties the field before the watcher is attached, so this clearing
        // does not run it and each new view starts empty.
        phoneFormatter.reset()
        phoneEditText.setText("")
        phoneInputLayout.setEndIconOnClickListener {
            // The mask is reset first to match the empty text; setText then runs the watcher,
            // which hides the icon and disables the button.
            phoneFormatter.reset()
            phoneEditText.setText("")
        }
        phoneInputLayout.setEndIconVisible(false)
        phoneEditText.addTextChangedListener(phoneFormatter)
        // Stays off until the first edit calls validateForm.
        nextButton.isEnabled = false

        nextButton.setOnClickListener {
            hideKeyboard()
            // Example: for the digits 9161234567 the request carries "+79161234567".
            viewModel.checkPhone("+7" + getClearPhoneNumber())
        }
    }

    override fun initComponent() {
        // Takes the stored AuthUiComponent or builds one, then injects this fragment's fields;
        // releaseComponent frees it by the same class key.
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; any binding access after this throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed and dropped so the dialog is neither shown nor held after the fragment is
        // destroyed.
        progressDialog?.dismiss()
        progressDialog = null
    }
}
