/*
 * Shows the screen where the user enters the SMS code that confirms a phone number being added as
 * an extra account; the number comes from the fragment arguments without the +7 prefix. The text
 * watcher sends the code to the view model once six or more characters are present, whether typed
 * or filled in by the SMS retriever receiver. The view model pushes countdown ticks and auth
 * results back through observers bound to the view lifecycle. Results show a progress dialog,
 * restart the app on the auth screen, open the login step, or show an error dialog. The receiver
 * is registered in onResume and unregistered in onPause.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterSmsBinding
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterSmsViewModel
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.SmsMaxAttemptsExceedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongSmsApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.SmsVerificationReceiver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

@SuppressLint("SetTextI18n")
class AddAccountEnterSmsFragment :
    BaseFragment(R.layout.fragment_auth_enter_sms)
{
    /**
     * Falls back to an empty string when the arguments or the EXT_PHONE key are missing.
     */
    private val phone by lazy { arguments?.getString(EXT_PHONE, "") ?: "" }

    /**
     * Filled by inject() in initComponent and must be set before onCreate reads it to build the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AddAccountEnterSmsViewModel

    private lateinit var component: AccountsUiComponent
    private var progressDialog: ProgressBarDialog? = null

    private lateinit var smsVerificationReceiver: SmsVerificationReceiver

    private val phoneFormatter = MaskTextWatcher("### ### ## ##", '#')

    private var _binding: FragmentAuthEnterSmsBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(
            requireContext(),
            "driver"
        )

        // Scoped to this fragment, so the view model and its timer outlive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddAccountEnterSmsViewModel::class.java)

        // Created before any view exists. Its callback reads binding only when a code arrives, and
        // the receiver is registered only between onResume and onPause, while the view exists.
        createSmsVerificationReceiver()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterSmsBinding.bind(view)

        viewModel.observeSmsTimer(viewLifecycleOwner, ::onSmsTimerEvent)
        viewModel.observeAuthType(viewLifecycleOwner, ::onAuthTypeResult)

        initToolbar()
        initSmsSentToPhoneTextView()
        initSmsInput()
    }

    private fun onNewAuthCode(authCode: String) {
        binding.smsCodeEditText.setText(authCode)
    }

    private fun onAuthTypeResult(authTypeResult: AddAccountEnterSmsViewModel.AuthTypeResult) {
        if (authTypeResult == AddAccountEnterSmsViewModel.AuthTypeResult.Progress) {
            progressDialog?.show()
        }
        else if (authTypeResult == AddAccountEnterSmsViewModel.AuthTypeResult.EmployeeByPhone) {
            // Clearing the field does not resubmit the code, because empty text is below the
            // six-character threshold.
            binding.smsCodeEditText.setText("")

            progressDialog?.dismiss()

            Toast
                .makeText(App.get(), "Аккаунт добавлен", Toast.LENGTH_SHORT)
                .show()

            // Clear component storage
            getComponentStorage().releaseAllComponents()

            // Restart App Activity on the auth screen in a fresh task
            val intent = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH).apply {
                // NEW_TASK is needed because the start uses the application context. Combined with
                // CLEAR_TASK, it drops every activity already in the target task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            App.get().startActivity(intent)

            // Finishes this activity and the ones below it that share its affinity, leaving only
            // the restarted activity.
            requireActivity().finishAffinity()
        }
        else if (authTypeResult == AddAccountEnterSmsViewModel.AuthTypeResult.Manager) {
            binding.smsCodeEditText.setText("")

            progressDialog?.dismiss()

            val flowNavigator = getFlowNavigator()
            // Does nothing if the fragment has no flow navigator.
            flowNavigator?.openFragment(AddAccountEnterLoginFragment.createInstance())
        }
        else if (authTypeResult is AddAccountEnterSmsViewModel.AuthTypeResult.Failed) {
            // The error dialog is shown before the progress dialog is dismissed.
            handleError(authTypeResult.throwable)

            progressDialog?.dismiss()
        }
    }

    private fun handleError(throwable: Throwable) {
        // Branches are checked in order, so only an ApiError not matched by an earlier branch
        // reaches the generic dialog with the error code.
        when (throwable) {
            is WrongSmsApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Вы ввели некорректный код. Проверьте код и попробуйте ещё раз")
                    .setNeutralButton("Понятно") { di, _ ->
                        binding.smsCodeEditText.setText("")
                        di.dismiss()
                    }
                    .show()
            }
            is SmsMaxAttemptsExceedApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Истекло кол-во попыток ввода СМС кода")
                    .setNeutralButton("Отправить другой") { di, _ ->
                        binding.smsCodeEditText.setText("")
                        // Clears the field first so the watcher does not resubmit the old code,
                        // then asks for a new SMS.
                        requestCode()
                        di.dismiss()
                    }
                    .show()
            }
            is BruteForceApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый запрос кода")
                    .setMessage("В целях безопасности мы ограничили доступ на ${(throwable.body.secondsUntilNextAttempt / 60).coerceAtLeast(1L)}" +
                            " мин. Попробуйте зайти позже")
                    .setNeutralButton("Понятно") { di, _ ->
                        di.dismiss()
                    }
                    .setOnDismissListener {
                        // The dismiss listener runs however the dialog closes, so the user always
                        // leaves this screen after the brute-force notice.
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            is AddAccountConfirmPhoneNumberUseCase.AddAnonymousAccountNotAllowedError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Номер телефона +7 ${phoneFormatter.formatText(phone)} не зарегистрирован")
                    .setNeutralButton("Понятно") { di, _ ->
                        di.dismiss()
                    }
                    .setOnDismissListener {
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            is AddAccountConfirmPhoneNumberUseCase.PhoneNumberExistError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Номер телефона +7 ${phoneFormatter.formatText(phone)} уже добавлен")
                    .setNeutralButton("Понятно") { di, _ ->
                        di.dismiss()
                    }
                    .setOnDismissListener {
                        requireActivity().onBackPressed()
                    }
                    .show()
            }
            is NoConnectivityError -> {
                // The non-null assertion throws if this error carries no message.
                showToast(throwable.message!!)
            }
            is ApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { di, _ ->
                        di.dismiss()
                    }
                    .show()
            }
            else -> {
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun initSmsInput() {
        with(binding) {
            smsCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) {
                    val code = s ?: ""
                    // Runs on every text change. Once six or more characters are present, each
                    // further edit calls confirmPhoneNumber again with the whole text.
                    if (code.length >= 6) {
                        // The stored phone has no country prefix, so +7 is added here and in
                        // requestCode.
                        viewModel.confirmPhoneNumber("+7$phone", code.toString())
                    }
                }
            })
        }
    }

    private fun createSmsVerificationReceiver() {
        smsVerificationReceiver = SmsVerificationReceiver(
            fragment = this,
            codeListener = { code ->
                binding.smsCodeEditText.setText(code)
            }
        )
    }

    private fun initToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun onSmsTimerEvent(remainingTime: Long) {
        if (remainingTime > 0) {
            val m = remainingTime / 60L
            val s = remainingTime % 60L

            binding.nextButton.apply {
                // Shows minutes and zero-padded seconds. For example, 75 gives m=1, s=15, shown as
                // 1:15; 65 gives s=5, whose tens and units digits 0 and 5 print as 1:05.
                text = "Запросить через $m:${s/10L}${s%10L}"
                isEnabled = false
            }
        }
        else {
            binding.nextButton.apply {
                text = "Отправить еще раз"
                isEnabled = true
                // The click listener is only set in this branch. While the countdown runs, the
                // button is disabled instead, so its existing listener cannot fire.
                setOnClickListener {
                    requestCode()
                }
            }
        }
    }

    private fun requestCode() {
        viewModel.requestSms("+7$phone")
    }

    private fun initSmsSentToPhoneTextView() {
        binding.smsSentToPhoneTextView.text = "Код отправлен на номер" +
                " +7 ${phoneFormatter.formatText(phone)}"
    }

    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // SEND_PERMISSION limits delivery to senders holding that permission. RECEIVER_EXPORTED is
        // required because the broadcast comes from Play services, outside the app.
        ContextCompat.registerReceiver(
            requireActivity(),
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume. Unregistering a receiver that is not registered
        // throws, so these two calls must stay paired.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 100 with a successful result. A missing message extra becomes
        // an empty string, which is passed to the receiver's fetchSmsCode.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val extractedSmsCode = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
            smsVerificationReceiver.fetchSmsCode(extractedSmsCode)
        }
    }

    override fun initComponent() {
        // Reuses the shared component if one already exists and injects this fragment's fields,
        // including viewModelFactory.
        component = getComponentStorage()
            .getOrCreateComponent(AccountsUiComponent::class)
            .apply {
                inject(this@AddAccountEnterSmsFragment)
            }
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    companion object {
        const val EXT_PHONE = "EXT_PHONE"

        /**
         * The phone is stored under EXT_PHONE, where the lazy phone property reads it back.
         */
        fun createInstance(phone: String) = AddAccountEnterSmsFragment().apply {
            arguments = Bundle().apply {
                putString(EXT_PHONE, phone)
            }
        }
    }
}
