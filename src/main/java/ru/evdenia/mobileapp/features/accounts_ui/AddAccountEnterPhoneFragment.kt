/*
 * Collects a phone number through a masked input, asks the view model to check it and moves on to
 * the SMS-code screen when the check succeeds. The mask watcher reformats each edit and then
 * revalidates the form, so the next button is enabled only for a full number while no brute-force
 * block is active. Observers registered on the view lifecycle feed two handlers: one shows or
 * hides the progress dialog and routes errors, and the other drives a countdown on the next
 * button. The progress dialog lives from onCreate to onDestroy, while the binding exists only
 * between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.accounts_ui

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
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterPhoneViewModel
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.NextSmsRequestApiError
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

class AddAccountEnterPhoneFragment :
    BaseFragment(R.layout.fragment_add_account_enter_phone) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Number of digits left once the mask's static symbols are removed, for example "912 345
         * 67 89" gives 10.
         */
        private const val CLEAN_PHONE_LENGTH = 10

        fun createInstance(): AddAccountEnterPhoneFragment {
            return AddAccountEnterPhoneFragment()
        }
    }

    private var _binding: FragmentAddAccountEnterPhoneBinding? = null

    /** valid only between onViewCreated and onDestroyView */
    private val binding get() = _binding!!
    private lateinit var component: AccountsUiComponent
    private lateinit var viewModel: AddAccountEnterPhoneViewModel
    private var progressDialog: ProgressBarDialog? = null
    /**
     * Set when the server reports a brute-force block and cleared when a new check starts, so the
     * button stays off until then.
     */
    private var isBruteForced = false

    private val phoneFormatter =
        object : MaskTextWatcher(/* mask = */"### ### ## ##", /* maskFiller = */ '#') {
            override fun afterTextChanged(text: Editable) {
                super.afterTextChanged(text)
                // The clear icon shows for any non-empty text.
                binding.phoneInputLayout.setEndIconVisible(text.isNotEmpty())
                // Runs after the mask has rewritten the text, so validation sees the formatted
                // value.
                validateForm()
            }
        }

    private fun validateForm() {
        val phoneNumber = getClearPhoneNumber()

        // Both conditions must hold: a nine-digit entry, or any entry while the block flag is set,
        // leaves the button disabled.
        binding.nextButton.isEnabled =
            phoneNumber.length >= CLEAN_PHONE_LENGTH && !isBruteForced
    }

    private fun getClearPhoneNumber(): String =
        phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text!!.toString())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance rather than per view, so it survives view recreation
        // and is released only in onDestroy.
        progressDialog = ProgressBarDialog(context = requireContext(), mode = "driver")
        viewModel = ViewModelProvider(
            owner = this, factory = viewModelFactory
        )[AddAccountEnterPhoneViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.observeCheckPhoneResult(viewLifecycleOwner, ::onCheckPhoneResult)
        viewModel.observeBruteForceTimer(viewLifecycleOwner, ::onBruteForceTimer)
        _binding = FragmentAddAccountEnterPhoneBinding.bind(view)

        initUI()
    }

    /**
     * Seconds are split into minutes and two second digits to keep a leading zero: with 125,
     * minutes is 2, 125%60 is 5, tens is 0 and units is 5, giving 2:05. A value of zero or less
     * restores the label and re-enables the button.
     */
    private fun onBruteForceTimer(time: Long) {
        if (time > 0L) {
            val minutes = time / 60
            val secondsTens = (time%60)/10
            val secondsUnits = (time%60)%10
            binding.nextButton.text = "Повторить через $minutes:$secondsTens$secondsUnits"
            binding.nextButton.isEnabled = false
        } else {
            binding.nextButton.text = "Дальше"
            binding.nextButton.isEnabled = true
        }
    }

    private fun onCheckPhoneResult(result: AddAccountEnterPhoneViewModel.CheckPhoneResult) {
        when (result) {
            is AddAccountEnterPhoneViewModel.CheckPhoneResult.Failed -> {
                progressDialog?.dismiss()
                handleError(error = result.error)
            }

            AddAccountEnterPhoneViewModel.CheckPhoneResult.Progress -> {
                // A new request lifts the local block so the form can be validated normally again.
                isBruteForced = false
                progressDialog?.show()
            }

            AddAccountEnterPhoneViewModel.CheckPhoneResult.Success -> {
                progressDialog?.dismiss()
                openEnterSmsCodeScreen()
            }
        }
    }

    private fun openEnterSmsCodeScreen() {
        getFlowNavigator()?.openFragment(
            AddAccountEnterSmsFragment.createInstance(
                phone = getClearPhoneNumber(),
            )
        )
    }

    private fun handleError(error: Throwable) {
        when (error) {
            is NextSmsRequestApiError -> {
                openEnterSmsCodeScreen()
            }

            is BruteForceApiError -> {
                isBruteForced = true
                val bruteForce = error.body

                // Integer division rounds down and the result is raised to at least one, so 45
                // seconds reads as 1 minute and 150 seconds as 2.
                var minutes = bruteForce.secondsUntilNextAttempt / 60
                if (minutes < 1L) minutes = 1L

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый ввод номера")
                    .setMessage("В целях безопасности мы ограничили доступ на $minutes мин. Попробуйте зайти позже")
                    .setNeutralButton("Понятно") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }

            is NoConnectivityError -> {
                showToast(error.message!!)
            }

            is ApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${error.code}")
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

    private fun initUI() {
        initToolbar()
        initPrivacyPoliticRuleTextView()
        initPhoneInput()
        initNextButton()
    }

    private fun initToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        title2.text = "чтобы добавить аккаунт"
    }

    private fun initNextButton() = with(binding) {
        nextButton.setOnClickListener {
            hideKeyboard()
            viewModel.checkPhone(
                phone = "+7" + getClearPhoneNumber()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun initPhoneInput() = with(binding) {
        resetPhoneEditText()

        phoneInputLayout.setEndIconOnClickListener {
            resetPhoneEditText()
        }

        // Right after the reset above the text is empty, so the icon starts hidden.
        phoneInputLayout.setEndIconVisible(phoneEditText.text!!.length > 10)

        phoneEditText.setOnClickListener {
            // A tap moves the cursor to the end, so typing always appends after the formatted
            // digits.
            binding.phoneEditText.setSelection(binding.phoneEditText.text!!.length)
        }

        phoneEditText.addTextChangedListener(phoneFormatter)
    }

    private fun resetPhoneEditText() = with(binding) {
        // The mask watcher is reset along with the text, so its internal state matches the empty
        // field.
        phoneFormatter.reset()
        phoneEditText.setText("")
        phoneEditText.setSelection(phoneEditText.text!!.length)
    }

    private fun initPrivacyPoliticRuleTextView() {
        binding.privacyPoliticRuleTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initComponent() {
        component =
            getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
        // Fills viewModelFactory, which onCreate needs to build the view model.
        component.inject(addAccount = this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the binding does not outlive the view, and the non-null getter fails
        // fast if it is used afterwards.
        _binding = null
    }
}
