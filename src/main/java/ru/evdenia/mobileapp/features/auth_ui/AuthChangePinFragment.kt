/*
 * Lets the user replace their PIN in two stages: they confirm the current PIN, then type a new one
 * twice. Each four-digit entry from the pin pad goes through a listener that depends on `mode`. In
 * CHECK mode the entry goes to `AuthPinViewModel.checkPin`. In SET mode the two entries are
 * compared and a match goes to `setPin`. Results come back through the view model's observers,
 * which update the shared fields `mode`, `enterPinAttempts` and the stored entries. `onCreate`
 * needs `viewModelFactory` to be set first, and `initComponent` sets it by injection.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthChangePinBinding
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.StyleState

class AuthChangePinFragment : BaseFragment(R.layout.fragment_auth_change_pin) {

    /**
     * Non-null only between `onViewCreated` and `onDestroyView`.
     */
    private var _binding: FragmentAuthChangePinBinding? = null

    /**
     * Throws outside the view's lifetime, so animation callbacks read `_binding` instead.
     */
    private val binding
        get() = _binding!!

    private lateinit var component: AuthUiComponent
    private lateinit var pinViewModel: AuthPinViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var progressDialog: ProgressBarDialog? = null
    /**
     * Counts WrongPin results from the current-PIN check. It is only ever incremented, and
     * reaching `MAX_ENTER_PIN_ATTEMPTS` forces logout.
     */
    private var enterPinAttempts = 0

    /**
     * The first entry of the new PIN. While it is empty, the next full entry is taken as the first
     * one rather than the confirmation.
     */
    private var firstEnteredPin: String = ""
    private var secondEnteredPin = ""

    /**
     * Stays CHECK until the view model reports a successful check. `savedInstanceState` is not
     * read, so a recreated fragment starts in CHECK again.
     */
    private var mode = Mode.CHECK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // Relies on `viewModelFactory` having already been injected through `initComponent`.
        pinViewModel = ViewModelProvider(this, viewModelFactory)[AuthPinViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthChangePinBinding.bind(view)

        initPinPad()
        initForgotPinButton()

        // Both observers are bound to `viewLifecycleOwner`, so results stop arriving once the view
        // is destroyed.
        pinViewModel.observeCheckPin(viewLifecycleOwner) {
            onCheckPinResult(it)
        }

        pinViewModel.observeChangePin(viewLifecycleOwner) {
            onChangePinResult(it)
        }
    }

    private fun initForgotPinButton() {
        binding.forgotPasswordButton.setOnClickListener {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MonochromeAlertDialogTheme
            )
                .setMessage("Будет осуществлён выход из всех аккаунтов на этом устройстве")
                .setPositiveButton("Далее") { di, _ ->
                    di.dismiss()
                    // Logs out only on the confirming button; cancelling just closes the dialog.
                    pinViewModel.logout()
                }
                .setNegativeButton("Отмена") { di, _ ->
                    di.dismiss()
                }
                .show()
        }
    }

    private fun onChangePinResult(result: AuthPinViewModel.ChangePinResult) {
        when (result) {
            is AuthPinViewModel.ChangePinResult.Failed -> {
                Toast.makeText(
                    App.get(),
                    "Произошла ошибка. Попробуйте еще раз",
                    Toast.LENGTH_SHORT
                ).show()
            }
            AuthPinViewModel.ChangePinResult.Progress -> {
                debug("Set pin progress")
            }
            AuthPinViewModel.ChangePinResult.Success -> {
                // A successful change leaves this screen the same way a back press would.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun onCheckPinResult(result: AuthPinViewModel.CheckPinResult) {
        when (result) {
            is AuthPinViewModel.CheckPinResult.Failed -> {
                Toast.makeText(
                    App.get(),
                    "Произошла ошибка. Попробуйте позже",
                    Toast.LENGTH_SHORT
                ).show()
            }
            AuthPinViewModel.CheckPinResult.Progress -> {

            }
            AuthPinViewModel.CheckPinResult.Success -> {
                // Moving to SET and calling `initPinPad` again swaps the title and replaces the
                // pad listener, so later entries count as a new PIN.
                mode = Mode.SET
                initPinPad()
            }
            AuthPinViewModel.CheckPinResult.WrongPin -> {
                // With a limit of 3, the third WrongPin makes the count 3, so the shake runs and
                // the logout dialog appears on top of it.
                enterPinAttempts++
                renderWrongPin()
                if (enterPinAttempts >= MAX_ENTER_PIN_ATTEMPTS) {
                    showMaxEnterPinAttemptsExceeded()
                }
            }
        }
    }

    /**
     * Предупреждает о превышении числа попыток ввода и выполняет выход после закрытия диалога
     */
    private fun showMaxEnterPinAttemptsExceeded() {
        // Logout sits in the dismiss listener, so it runs however the dialog closes, not only from
        // its button.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.warnings)
            .setMessage(R.string.enter_protection_code_too_many_times)
            .setPositiveButton("Закрыть") { di, _ -> di.dismiss() }
            .setOnDismissListener {
                pinViewModel.logout()
            }.show()
    }

    /**
     * Отрисовывает состояние, когда был введён неверный пинкод
     */
    private fun renderWrongPin() {
        // The indicator stays in the error style until the animation's end listener restores the
        // default style.
        binding.indicator.setStyle(StyleState.ERROR)

        // Shakes the indicator between -20 and 20 for one second at linear speed. The last
        // keyframe, 0, returns it to its resting position.
        val animation: ValueAnimator = ObjectAnimator.ofFloat(-20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, 0f)
        animation.setDuration(1000)
        animation.addUpdateListener {
            // Uses the nullable binding because the animation can outlive the view.
            _binding?.indicator?.translationX = it.animatedValue as Float
        }

        // In CHECK the wrong digits stay on the pad until the shake ends. In SET both entries are
        // cleared at once, so the next full entry starts the new PIN over from its first entry.
        when (mode) {
            Mode.CHECK -> {
                binding.titleTextView.text = "Неправильный код. Попробуйте еще раз."
                animation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p0: Animator) {
                        // Skips the reset if the view was destroyed during the animation.
                        val binding = _binding ?: return
                        binding.pinPad.cleanPinValue()
                        binding.indicator.setStyle(StyleState.DEFAULT)
                        binding.titleTextView.text = "Введите ваш защитный код"
                    }
                })
            }
            Mode.SET -> {
                binding.titleTextView.text = getString(R.string.enter_protection_code_wrong_pin)
                firstEnteredPin = ""
                secondEnteredPin = ""

                animation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p0: Animator) {
                        val binding = _binding ?: return
                        binding.pinPad.cleanPinValue()
                        binding.indicator.setStyle(StyleState.DEFAULT)
                        binding.titleTextView.text = "Придумайте новый 4-значный код"
                    }
                })
            }
        }
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    private fun initPinPad() {
        // Clears digits left from the previous stage, for example the correct old PIN after
        // switching to SET.
        binding.pinPad.cleanPinValue()

        when (mode) {
            Mode.CHECK -> {
                binding.titleTextView.text = "Введите ваш защитный код"

                // Setting a listener replaces the previous one, so only the current mode's
                // handling reacts to input.
                binding.pinPad.setPinPadListener(object : PinPad.PinPadListener {
                    override fun onChangePin(actualPin: List<Int>) {
                        binding.indicator.onPinChanged(actualPin.size)

                        binding.indicator.setStyle(StyleState.DEFAULT)

                        // A fourth digit sends the whole PIN for checking. The pad is not cleared
                        // here; it is reset by `initPinPad` on success or after the wrong-PIN
                        // animation.
                        if (actualPin.size >= 4) {
                            val pin = actualPin.joinToString("")
                            pinViewModel.checkPin(pin)
                        }
                    }
                })
            }
            Mode.SET -> {
                binding.titleTextView.text = "Придумайте новый 4-значный код"
                binding.pinPad.setPinPadListener(object : PinPad.PinPadListener {
                    override fun onChangePin(actualPin: List<Int>) {
                        binding.indicator.onPinChanged(actualPin.size)

                        binding.indicator.setStyle(StyleState.DEFAULT)

                        if (actualPin.size >= 4) {
                            // Example: entering 1234 stores it and clears the pad. Entering 1234
                            // again calls `setPin`, while entering 1235 calls `renderWrongPin`,
                            // which drops both entries.
                            if (firstEnteredPin.isEmpty()) {
                                //это первый раз, когда пользователь ввел пин
                                firstEnteredPin = actualPin.joinToString("")
                                renderEnterPinSecondTime()
                            } else if (firstEnteredPin.isNotEmpty()) {
                                //это второй раз, когда пользователь ввел пин
                                secondEnteredPin = actualPin.joinToString("")
                                if (firstEnteredPin == secondEnteredPin) {
                                    setPin()
                                } else {
                                    renderWrongPin()
                                }
                            }

                        } else {
                            binding.indicator.setStyle(StyleState.DEFAULT)
                        }
                    }
                })
            }
        }

    }

    private fun setPin() {
        // At this point `firstEnteredPin` equals `secondEnteredPin`, so saving either one gives
        // the same result.
        pinViewModel.setPin(firstEnteredPin)
    }

    private fun renderEnterPinSecondTime() {
        binding.pinPad.cleanPinValue()
        binding.titleTextView.text = "Введите придуманный код еще раз"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy while the fragment instance lives
        // on.
        _binding = null
    }

    override fun initComponent() {
        // Gets the shared `AuthUiComponent` from storage, creating it if needed, and injects
        // `viewModelFactory`.
        this.component = getComponentStorage()
            .getOrCreateComponent(AuthUiComponent::class)
        this.component.inject(this)
    }

    override fun releaseComponent() {
        // Hands the component back to storage under the same class key used in `initComponent`.
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    companion object {
        /**
         * The number of WrongPin results that triggers the forced-logout dialog.
         */
        private const val MAX_ENTER_PIN_ATTEMPTS = 3
        fun createInstance() = AuthChangePinFragment()
    }

    /**
     * CHECK verifies the current PIN and SET collects the new PIN twice.
     */
    private enum class Mode {
        SET, CHECK
    }
}
