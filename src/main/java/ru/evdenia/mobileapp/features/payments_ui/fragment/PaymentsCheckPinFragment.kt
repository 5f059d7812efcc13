/*
 * Gates entry to order creation behind a four-digit PIN or a fingerprint check. On creation the
 * fragment gets two view models from the injected factory. When the view is created it binds the
 * layout, subscribes to PIN-check and fingerprint results, and wires the toolbar, pin pad and
 * forgot-PIN button. Each digit change updates the indicator, and once four digits are entered the
 * joined PIN goes to the PIN view model. A success from either path opens CreateOrderFragment
 * through flowNavigator. Wrong PINs are counted and animated, and reaching the limit shows a
 * dialog whose dismissal logs out.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentPaymentsCheckPinBinding
import ru.evdenia.mobileapp.features.auth.model.interactor.BiometricInteractor.FingerPrintAuthResult
import ru.evdenia.mobileapp.features.auth_ui.PinPad
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel.CheckPinResult
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.utils.StyleState

class PaymentsCheckPinFragment : BaseFragment(R.layout.fragment_payments_check_pin) {

    private var _binding: FragmentPaymentsCheckPinBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is only
     * non-null between those two calls.
     */
    private val binding get() = _binding!!

    private lateinit var progressDialog: ProgressBarDialog
    private lateinit var pinViewModel: AuthPinViewModel
    private lateinit var fingerPrintViewModel: FingerPrintViewModel

    /**
     * Counts wrong-PIN answers for this fragment instance; nothing in this class resets it or
     * saves it in savedInstanceState.
     */
    private var enterPinAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // Reads viewModelFactory, a lateinit field, so injection through initComponent must
        // already have run or this line throws.
        pinViewModel = ViewModelProvider(this, viewModelFactory)[AuthPinViewModel::class.java]
        fingerPrintViewModel = ViewModelProvider(this, viewModelFactory)[FingerPrintViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        _binding = FragmentPaymentsCheckPinBinding.bind(view)

        // Observers are tied to viewLifecycleOwner, so their callbacks stop once the view is
        // destroyed and are registered again on each new view.
        pinViewModel.observeCheckPin(viewLifecycleOwner, ::onCheckPinResult)

        initToolbar()
        initPinPad()
        initForgotPinButton()

        fingerPrintViewModel.observeAuthByFingerPrintAvailability(
            viewLifecycleOwner,
            ::onFingerPrintAvailabilityResult
        )
        fingerPrintViewModel.observeAuthFingerPrintResult(
            viewLifecycleOwner,
            ::onFingerPrintAuthResult
        )
    }

    private fun initToolbar() {
        // A missing arguments bundle or a missing key both yield false, which hides the toolbar
        // and its back action.
        val canBackPressed = arguments?.getBoolean(EXT_CAN_BACK_PRESSED) ?: false
        if (canBackPressed) {
            binding.toolbar.visible()
            binding.toolbar.setNavigationOnClickListener {
                flowNavigator?.onFlowBackPressed()
            }
        } else {
            binding.toolbar.gone()
        }
    }

    private fun onFingerPrintAuthResult(result: FingerPrintAuthResult) {
        // Any result other than Success is ignored here, with no message to the user.
        if (result == FingerPrintAuthResult.Success) {
            flowNavigator?.openFragment(CreateOrderFragment.createInstance())
        }

    }

    private fun onFingerPrintAvailabilityResult(
        result: FingerPrintViewModel.FingerPrintAvailabilityResult
    ) {
        // Only Available and Unavailable change the fingerprint button; Changed and every other
        // result leave it as it is.
        when (result) {
            FingerPrintViewModel.FingerPrintAvailabilityResult.Available -> {
                binding.pinPad.isEnabledFingerPrintButton(true)
            }
            FingerPrintViewModel.FingerPrintAvailabilityResult.Unavailable -> {
                binding.pinPad.isEnabledFingerPrintButton(false)
            }
            is FingerPrintViewModel.FingerPrintAvailabilityResult.Changed -> {
            }
            else -> {
            }
        }
    }

    private fun initForgotPinButton() {
        binding.forgotPasswordButton.setOnClickListener {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MonochromeAlertDialogTheme
            )
                .setMessage("Будет осуществлен выход из всех аккаунтов на этом устройстве")
                .setPositiveButton("Далее") { di, _ ->
                    di.dismiss()
                    // Confirming logs out; cancelling only closes the dialog.
                    pinViewModel.logout()
                }
                .setNegativeButton("Отмена") { di, _ ->
                    di.dismiss()
                }
                .show()
        }
    }

    private fun onCheckPinResult(result: CheckPinResult) {
        when (result) {
            is CheckPinResult.Failed -> {
                // A failed check shows a generic error but does not count as a wrong attempt.
                Toast.makeText(App.get(),
                    "Произошла ошибка. Попробуйте позже",
                    Toast.LENGTH_SHORT
                ).show()
            }
            CheckPinResult.Progress -> {
            }
            CheckPinResult.Success -> {
                flowNavigator?.openFragment(CreateOrderFragment.createInstance())
            }
            CheckPinResult.WrongPin -> {
                // With MAX_ENTER_PIN_ATTEMPTS of 3, the first two wrong PINs only shake the
                // indicator. The third makes the count 3, which passes the >= check and opens the
                // limit dialog.
                enterPinAttempts++
                renderWrongPin()
                if (enterPinAttempts >= MAX_ENTER_PIN_ATTEMPTS) {
                    showMaxEnterPinAttemptsExceeded()
                }
            }
            else -> {
            }
        }
    }

    private fun showMaxEnterPinAttemptsExceeded() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.warnings)
            .setMessage(R.string.enter_protection_code_too_many_times)
            .setPositiveButton("Закрыть") { di, _ -> di.dismiss() }
            .setOnDismissListener {
                // Logout runs on any dismissal, whether by the Закрыть button or by other means of
                // closing the dialog.
                pinViewModel.logout()
           }
           .show()
    }

    private fun renderWrongPin() {
        binding.titleTextView.text = "Неправильный код. Попробуйте еще раз."
        binding.indicator.setStyle(StyleState.ERROR)
        // Shake the indicator horizontally, then reset the pin input
        val assetAnim: ValueAnimator =
            ObjectAnimator.ofFloat(-20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, -20.0f, 20.0f, 0.0f)
        // Eleven keyframes over 1000 ms with a linear interpolator give ten segments of about 100
        // ms each, and the offset ends at 0.
        assetAnim.duration = 1000
        assetAnim.addUpdateListener {
            // Uses _binding with ?. so that frames arriving after onDestroyView do nothing instead
            // of throwing.
            _binding?.indicator?.translationX = it.animatedValue as Float
        }
        assetAnim.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Returns early if the view was destroyed while the shake ran.
                    val binding = _binding ?: return
                    // The wrong digits stay on the pad during the shake and are cleared only here,
                    // after which the user can retype.
                    binding.pinPad.cleanPinValue()
                    binding.indicator.setStyle(StyleState.DEFAULT)
                    binding.titleTextView.text = "Введите ваш защитный код"
                }
            })
        }
        assetAnim.interpolator = LinearInterpolator()
        assetAnim.start()
    }

    private fun initPinPad() {
        binding.pinPad.setPinPadListener(object : PinPad.PinPadListener {
            override fun onChangePin(actualPin: List<Int>) {
                // The indicator is updated on every change, including deletions, and any error
                // style is cleared.
                binding.indicator.onPinChanged(actualPin.size)
                binding.indicator.setStyle(StyleState.DEFAULT)
                // Fewer than four digits waits for more input. For example, [1, 2, 3, 4] passes
                // this check and is sent as "1234".
                if (actualPin.size < 4) return
                val pin = actualPin.joinToString("")
                pinViewModel.checkPin(pin)
            }

            override fun onFingerPrintClick() {
                fingerPrintViewModel.authByFingerPrint(requireActivity())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; the binding getter throws
        // from here on.
        _binding = null
    }

    override fun initComponent() {
        // Obtains the PaymentsUiComponent held by componentStorage, creating one if it is absent,
        // and injects viewModelFactory into this fragment.
        component =
            componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Hands the PaymentsUiComponent back to componentStorage by its class.
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: PaymentsUiComponent

    companion object {
        /**
         * The number of wrong PINs that triggers the forced logout dialog.
         */
        private const val MAX_ENTER_PIN_ATTEMPTS = 3
        private const val EXT_CAN_BACK_PRESSED = "EXT_CAN_BACK_PRESSED"

        /**
         * Builds the fragment with the back-navigation flag stored in its arguments, where
         * initToolbar reads it.
         */
        fun createInstance(canBackPressed: Boolean): PaymentsCheckPinFragment =
            PaymentsCheckPinFragment().apply {
                arguments = bundleOf(
                    EXT_CAN_BACK_PRESSED to canBackPressed
                )
            }
    }

}
