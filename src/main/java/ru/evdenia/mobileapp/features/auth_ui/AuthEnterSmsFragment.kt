/*
 * Drives the SMS-code step of sign-in for a phone number passed in the fragment arguments. A code
 * gets confirmed in two ways: the user types it, or an SMS caught by the retriever receiver fills
 * the field. Either way the text watcher sends "+7" plus the phone and the code to the view model.
 * Two view-model streams drive the screen: a resend countdown controls the next button, and an
 * auth-type result shows progress, opens the next screen or shows an error dialog. The receiver is
 * created in onCreate, registered in onResume and unregistered in onPause, so it must exist before
 * the first resume.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterSmsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.NoReadyPinForInitSession
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.SmsMaxAttemptsExceedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongSmsApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterSmsViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core_ui.SmsVerificationReceiver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

class AuthEnterSmsFragment : BaseFragment(R.layout.fragment_auth_enter_sms) {

    companion object {

        const val EXT_PHONE = "EXT_PHONE"

        /**
         * The phone is stored as given; every request prefixes it with "+7", so it should hold
         * only the local digits.
         */
        fun createInstance(phone: String) : Fragment {
            val fragment = AuthEnterSmsFragment()

            val args = Bundle().apply {
                putString(EXT_PHONE, phone)
            }

            fragment.arguments = args

            return fragment
        }

    }

    private val binding by viewBinding(FragmentAuthEnterSmsBinding::bind)

    /**
     * The mask has ten '#' slots grouped 3-3-2-2 and is used only to format the phone for display.
     */
    private val phoneFormatter: MaskTextWatcher = MaskTextWatcher("### ### ## ##", '#')

    private lateinit var component: AuthUiComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var smsVerificationReceiver : SmsVerificationReceiver

    /**
     * Created in onCreate and dismissed in onDestroy; nullable so the show and dismiss calls
     * tolerate it being absent.
     */
    private var progressDialog: ProgressBarDialog? = null

    private lateinit var viewModel: AuthEnterSmsViewModel

    /**
     * Falls back to an empty string when the arguments or the key are missing, so requests would
     * then go out as just "+7".
     */
    private val phone : String by lazy {
        arguments?.getString(EXT_PHONE, "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver")

        // viewModelFactory must already be injected through initComponent at this point, or the
        // lateinit read throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthEnterSmsViewModel::class.java)

        // Must run before onResume, which registers this receiver.
        createSmsVerificationReceiver()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are attached again for a new view.
        viewModel.observeSmsTimer(viewLifecycleOwner, Observer(this::onSmsTimerEvent))
        viewModel.observeAuthType(viewLifecycleOwner, Observer(this::onAuthTypeResult))

        initToolbar()
        initSmsSentToPhoneTextView()
        initSmsInput()
    }

    /**
     * EmployeeByPhone and PreClient both open the PIN setup, Manager opens login, and Anonymous
     * opens chat with the phone. Each success clears the field first. An empty string is under six
     * characters, so the watcher does not confirm again. Any other result value does nothing.
     */
    private fun onAuthTypeResult(authTypeResult: AuthEnterSmsViewModel.AuthTypeResult) {
        if (authTypeResult == AuthEnterSmsViewModel.AuthTypeResult.Progress) {
            progressDialog?.show()
        } else if (authTypeResult == AuthEnterSmsViewModel.AuthTypeResult.EmployeeByPhone) {
            binding.smsCodeEditText.setText("")
            progressDialog?.dismiss()
            getFlowNavigator()?.run {
                openFragment(AuthSetPinFragment.createInstance())
            }
        } else if (authTypeResult == AuthEnterSmsViewModel.AuthTypeResult.Manager) {
            binding.smsCodeEditText.setText("")
            progressDialog?.dismiss()
            getFlowNavigator()?.run {
                openFragment(AuthEnterLoginFragment.createInstance())
            }
        } else if (authTypeResult == AuthEnterSmsViewModel.AuthTypeResult.Anonymous) {
            binding.smsCodeEditText.setText("")
            progressDialog?.dismiss()
            getFlowNavigator()?.run {
                openFragment(AuthChatFragment.createInstance(phone))
            }
        } else if (authTypeResult == AuthEnterSmsViewModel.AuthTypeResult.PreClient) {
            binding.smsCodeEditText.setText("")
            progressDialog?.dismiss()
            getFlowNavigator()?.run {
                openFragment(AuthSetPinFragment.createInstance())
            }
        } else if (authTypeResult is AuthEnterSmsViewModel.AuthTypeResult.Failed) {
            // The error dialog is shown before the progress dialog is dismissed.
            handleError(authTypeResult.throwable)
            progressDialog?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is WrongSmsApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Вы ввели некорректный код. Проверьте код и попробуйте ещё раз")
                    .setNeutralButton("Понятно") { dialogInterface, _ ->
                        binding.smsCodeEditText.setText("")
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            is SmsMaxAttemptsExceedApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Истекло кол-во попыток ввода СМС кода")
                    .setNeutralButton("Отправить другой") { dialogInterface, _ ->
                        binding.smsCodeEditText.setText("")
                        // Asks for a fresh SMS for the same number after the attempt limit is hit.
                        requestCode()
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            is BruteForceApiError -> {
                // Integer division rounds down, then the result is raised to at least 1. For
                // example, 30 s gives 0 and shows 1 minute, and 150 s gives 2 minutes.
                val minutes = (throwable.body.secondsUntilNextAttempt / 60).let {
                    return@let if (it < 1L) 1L else it
                }

                // The dismiss listener runs however the dialog closes, so this error always ends
                // with a back navigation.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Слишком частый запрос кода")
                    .setMessage(
                        "В целях безопасности мы ограничили доступ на " + minutes
                                + " мин. Попробуйте зайти позже"
                    )
                    .setNeutralButton("Понятно") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setOnDismissListener { activity?.onBackPressed() }
                    .show()
            }
            is NoReadyPinForInitSession -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { dialogInterface, _ ->
                        binding.smsCodeEditText.setText("")
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            is ApiError -> {
                // A null code is shown as "0".
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code ?: "0"}")
                    .setNeutralButton("Закрыть") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            else -> {
                // Errors that match none of the types above get only a toast.
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun initSmsInput() {
        with (binding.smsCodeEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every change, including setText from the SMS receiver and the clearing
                // done after navigation or in error dialogs.
                override fun afterTextChanged(editable: Editable?) {
                    val inputedCode = (editable ?: "").toString()

                    // Confirm automatically once the full code has been entered
                    if (inputedCode.length >= 6) {
                        // The length check is at least six, not exactly six. Every further edit to
                        // a field of six or more characters, such as a seventh typed character,
                        // sends another confirmation.
                        viewModel.confirmPhoneNumber("+7$phone", inputedCode)
                    }
                }
            })
        }
    }

    private fun createSmsVerificationReceiver() {
        // Putting the code into the field fires the text watcher, which performs the confirmation.
        smsVerificationReceiver = SmsVerificationReceiver(this) { smsCode ->
            binding.smsCodeEditText.setText(smsCode)
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onSmsTimerEvent(remainingTime: Long) {
        // For example, 75 gives 1 and 15 and shows "1:15". 5 gives 0 and 5, and seconds / 10 with
        // seconds % 10 pads it to "0:05".
        if (remainingTime > 0L) {
            val minutes = remainingTime / 60
            val seconds = remainingTime % 60

            binding.nextButton.text = "Запросить через " + minutes + ":" + seconds / 10 + seconds % 10
            binding.nextButton.isEnabled = false
        } else {
            binding.nextButton.text = "Отправить код повторно"
            binding.nextButton.isEnabled = true

            // Set again on each zero or negative tick, replacing the earlier listener. The button
            // stays disabled while the countdown is positive.
            binding.nextButton.setOnClickListener { requestCode() }
        }
    }

    private fun requestCode() {
        viewModel.requestSms("+7$phone")
    }

    @SuppressLint("SetTextI18n")
    private fun initSmsSentToPhoneTextView() {
        binding.smsSentToPhoneTextView.text = "Код отправлен на номер +7 ${phoneFormatter.formatText(phone)}"
    }

    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Registered as exported, but only broadcasts from a sender holding
        // SmsRetriever.SEND_PERMISSION are delivered.
        ContextCompat.registerReceiver(requireActivity(), smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()

        // Paired with the registration in onResume, so the receiver is listening only while the
        // fragment is resumed.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 100 with RESULT_OK is handled. The message is passed to fetchSmsCode,
        // or an empty string when the extra is missing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                smsVerificationReceiver.fetchSmsCode(message ?: "")
            }
        }
    }

    override fun initComponent() {
        // The component is taken from shared storage and injects viewModelFactory into this
        // fragment.
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component class that initComponent obtained.
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }
}
