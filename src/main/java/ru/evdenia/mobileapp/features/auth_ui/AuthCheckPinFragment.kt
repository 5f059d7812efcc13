/*
 * Unlocks the app with a stored PIN or a fingerprint, then logs in and opens the personal office.
 * Pin pad input goes to the PIN view model's checkPin once four digits are entered. A successful
 * PIN check or fingerprint result calls loginApp, whose progress, success or failure drives the
 * progress dialog, navigation with the optional deep link or error handling. Wrong PINs are
 * counted here and shake the indicator, and the third one leads to a logout. View models are built
 * in onCreate from injected factories, observers follow the view lifecycle, and onDestroyView
 * releases the binding and the animator.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Named
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthCheckPinBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountHasNoAttachedCardsApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.BiometricInteractor
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.updates.AppUpdateAvailabilityResult
import ru.evdenia.mobileapp.features.updates_ui.view_model.AppUpdatesViewModel
import ru.evdenia.mobileapp.utils.StyleState

class AuthCheckPinFragment : BaseFragment(R.layout.fragment_auth_check_pin) {

    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentAuthCheckPinBinding? = null
    private val binding: FragmentAuthCheckPinBinding
        get() = _binding!!

    private lateinit var pinViewModel: AuthPinViewModel

    @field:Inject
    @Named("UPDATES_VIEW_MODEL_FACTORY")
    lateinit var appUpdateViewModelFactory: ViewModelProvider.Factory
    private lateinit var appUpdateViewModel: AppUpdatesViewModel

    @field:Inject
    lateinit var authViewModelFactory: ViewModelProvider.Factory

    private lateinit var fingerPrintViewModel: FingerPrintViewModel

    /**
     * Counts wrong PINs for this fragment instance only; it is not saved to the instance state, so
     * a recreated fragment starts again at zero.
     */
    private var enterPinAttempts = 0

    private var wrongPinValueAnimator: ValueAnimator? = null

    private var progressDialog: ProgressBarDialog? = null

    private lateinit var component: AuthUiComponent

    companion object {

        /**
         * With 3, the third WrongPin result in a row shows the too-many-attempts dialog.
         */
        private const val MAX_ENTER_PIN_ATTEMPTS = 3

        private const val EXT_DEEPLINK_COMMAND = "EXT_DEEPLINK_COMMAND"

        /**
         * The command is stored in the arguments so it survives fragment recreation, and the
         * deepLinkCommand getter reads it back; a null command is stored as a null value.
         */
        fun createInstance(deepLinkCommand: DeepLinkCommand? = null) = AuthCheckPinFragment().apply {
            arguments = bundleOf(EXT_DEEPLINK_COMMAND to deepLinkCommand)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // onCreate reads the injected factories, so injection must already have happened through
        // initComponent. Both PIN and fingerprint view models come from the same factory and are
        // scoped to this fragment.
        pinViewModel = ViewModelProvider(this, authViewModelFactory).get(AuthPinViewModel::class.java)
        appUpdateViewModel = ViewModelProvider(this, appUpdateViewModelFactory).get(AppUpdatesViewModel::class.java)
        // The update check starts before any observer exists; its result is handled once
        // onViewCreated subscribes through observeAppUpdates.
        appUpdateViewModel.checkAppUpdates()
        fingerPrintViewModel = ViewModelProvider(this, authViewModelFactory).get(FingerPrintViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is set first because each init call and observer callback below reads it.
        _binding = FragmentAuthCheckPinBinding.bind(view)
        initPinPad()
        initForgotPinButton()
        initAccountChooserView()

        pinViewModel.observeCheckPin(viewLifecycleOwner, Observer { this.onCheckPinResult(it) })
        pinViewModel.observeLoginApp(viewLifecycleOwner, Observer { this.onLoginAppResult(it) })
        appUpdateViewModel.observeAppUpdates(viewLifecycleOwner, Observer { this.onAppUpdateAvailabilityResult(it) })
        fingerPrintViewModel.observeAuthByFingerPrintAvailability(viewLifecycleOwner, Observer { this.onFingerPrintAvailabilityResult(it) })
        fingerPrintViewModel.observeAuthFingerPrintResult(viewLifecycleOwner, Observer { this.onFingerPrintAuthResult(it) })
    }

    private fun initAccountChooserView() {
        binding.accountChooserView.attachViewModelLifeCycle(viewLifecycleOwner, this)
        binding.accountChooserView.attachFlowNavigator(flowNavigator)
    }

    /**
     * The safe cast turns a missing or foreign argument into null, so navigation then gets no deep
     * link.
     */
    private val deepLinkCommand: DeepLinkCommand?
        get() = arguments?.getSerializable(EXT_DEEPLINK_COMMAND) as? DeepLinkCommand


    /**
     * Only Success logs in; any other result is ignored and PIN entry stays available.
     */
    private fun onFingerPrintAuthResult(fingerPrintAuthResult: BiometricInteractor.FingerPrintAuthResult) {
        if (fingerPrintAuthResult == BiometricInteractor.FingerPrintAuthResult.Success) {
            pinViewModel.loginApp()
        }
    }

    private fun onFingerPrintAvailabilityResult(fingerPrintAvailabilityResult: FingerPrintViewModel.FingerPrintAvailabilityResult) {
        // When fingerprint is available, the prompt opens immediately as well as enabling the
        // button; a Changed result leaves the button state unchanged.
        if (fingerPrintAvailabilityResult == FingerPrintViewModel.FingerPrintAvailabilityResult.Available) {
            binding.pinPad.isEnabledFingerPrintButton(true)
            fingerPrintViewModel.authByFingerPrint(this)
        } else if (fingerPrintAvailabilityResult == FingerPrintViewModel.FingerPrintAvailabilityResult.Unavailable) {
            binding.pinPad.isEnabledFingerPrintButton(false)
        } else if (fingerPrintAvailabilityResult is FingerPrintViewModel.FingerPrintAvailabilityResult.Changed) {
        }
    }

    private fun initForgotPinButton() {
        with(binding) {
            forgotPasswordButton.setOnClickListener {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MonochromeAlertDialogTheme
                )
                    .setMessage("Будет осуществлен выход из всех аккаунтов на этом устройстве")
                    .setPositiveButton("Далее") { dialog, id ->
                        dialog.dismiss()
                        // Logout runs only after the user confirms the warning that every account
                        // on the device will be signed out.
                        pinViewModel.logout()
                    }
                    .setNegativeButton("Отмена") { dialog, id ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Progress shows the dialog; Success closes it and opens the personal office for the returned
     * role with the stored deep link; Failed closes it and clears the pad so the PIN must be typed
     * again before the error is shown.
     */
    private fun onLoginAppResult(loginResult: AuthPinViewModel.LoginAppResult) {
        when (loginResult) {
            AuthPinViewModel.LoginAppResult.Progress -> {
                progressDialog?.show()
            }
            is AuthPinViewModel.LoginAppResult.Success -> {
                progressDialog?.dismiss()
                navigator.openPersonalOffice(loginResult.userRole, deepLinkCommand)
            }
            is AuthPinViewModel.LoginAppResult.Failed -> {
                progressDialog?.dismiss()
                binding.pinPad.cleanPinValue()
                handleError(loginResult.throwable)
            }
        }
    }

    private fun onAppUpdateAvailabilityResult(updateResult: AppUpdateAvailabilityResult) {
        when (updateResult) {
            is AppUpdateAvailabilityResult.Available -> {
                appUpdateViewModel.requestForUpdate(requireActivity(), updateResult.appUpdateInfo)
            }
            AppUpdateAvailabilityResult.Unavailable -> {
                // no updates available
            }
        }
    }

    /**
     * The two specific errors are matched before the ApiError branch, so they get a short toast
     * even if they are also ApiError instances. Their message is required: a null message throws.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is NoConnectivityError -> {
                showToast(throwable.message!!)
            }
            is AccountHasNoAttachedCardsApiError -> {
                showToast(throwable.message!!)
            }
            is ApiError -> {
                // Without a code the dialog offers a retry, which clears the pad, or a new sign-in
                // through logout. The dismiss listener also clears the pad, so any way of closing
                // the dialog leaves it empty. With a code, the code itself is shown.
                if (throwable.code == null) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("Произошла ошибка при попытке входа. Если ошибка будет повторяться, попробуйте авторизоваться повторно.")
                        .setNeutralButton("Повторить") { di: DialogInterface, _: Int ->
                            binding.pinPad.cleanPinValue()
                            di.dismiss()
                        }
                        .setNegativeButton("Авторизоваться") { di: DialogInterface, _: Int ->
                            pinViewModel.logout()
                            di.dismiss()
                        }
                        .setOnDismissListener {
                            binding.pinPad.cleanPinValue()
                        }
                        .show()
                } else {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Произошла ошибка")
                        .setMessage("Код ошибки: ${throwable.code}")
                        .setNeutralButton("Закрыть") { di: DialogInterface, _: Int ->
                            di.dismiss()
                        }
                        .show()
                }
            }
            else -> {
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun onCheckPinResult(checkPinResult: AuthPinViewModel.CheckPinResult) {
        when (checkPinResult) {
            // Progress needs no visual change here because the loader is tied to the login step.
            AuthPinViewModel.CheckPinResult.Progress -> {}
            is AuthPinViewModel.CheckPinResult.Failed -> {
                // The application context is used and the throwable's message is not shown, so
                // every check failure gives the same text.
                val toast = Toast.makeText(App.get(), "Произошла ошибка. Попробуйте позже", Toast.LENGTH_SHORT)
                toast.show()
            }
            AuthPinViewModel.CheckPinResult.Success -> {
                pinViewModel.loginApp()
            }
            AuthPinViewModel.CheckPinResult.WrongPin -> {
                // Example: after two earlier wrong entries, this increment makes the count 3, and
                // 3 >= 3 opens the dialog; any later wrong entry in the same instance opens it
                // again.
                enterPinAttempts++
                renderWrongPin()
                if (enterPinAttempts >= MAX_ENTER_PIN_ATTEMPTS) {
                    showMaxEnterPinAttemptsExceeded()
                }
            }
        }
    }

    private fun showMaxEnterPinAttemptsExceeded() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.warnings)
            .setMessage(R.string.enter_protection_code_too_many_times)
            .setPositiveButton("Закрыть") { di: DialogInterface, _: Int ->
                di.dismiss()
            }
            .setOnDismissListener {
                // Logout is bound to dismissal, not to the button, so closing the dialog by any
                // means signs the user out.
                pinViewModel.logout()
            }
            .show()
    }

    private fun renderWrongPin() {
        // The keyframes swing the indicator between -20 and +20 five times and end at 0, so it
        // returns to its place. At 1000 ms with a linear interpolator each of the ten segments
        // lasts about 100 ms. The error text and style are reapplied on every frame.
        wrongPinValueAnimator = ObjectAnimator.ofFloat(-20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, 0f).also {
            it.duration = 1000
            it.addUpdateListener { animation ->
                binding.titleTextView.text = "Неправильный код. Попробуйте еще раз."
                binding.indicator.setStyle(StyleState.ERROR)
                binding.indicator.translationX = animation.animatedValue as Float
            }
            it.addListener(object : AnimatorListenerAdapter() {
                // The pad is cleared only when the shake ends, so the wrong digits stay visible
                // during the animation; the default title and style are then restored.
                override fun onAnimationEnd(animation: Animator) {
                    binding.pinPad.cleanPinValue()
                    binding.indicator.setStyle(StyleState.DEFAULT)
                    binding.titleTextView.text = "Введите ваш защитный код"
                }
            })
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

    private fun initPinPad() {
        binding.pinPad.setPinPadListener(object : PinPad.PinPadListener {
            override fun onChangePin(actualPin: List<Int>) {
                // Each change updates the dot count and resets the style, which removes any
                // leftover error style as soon as typing resumes.
                binding.indicator.onPinChanged(actualPin.size)
                binding.indicator.setStyle(StyleState.DEFAULT)
                // At four or more digits they are joined without separators, e.g. [1, 2, 3, 4]
                // becomes "1234", and sent for checking.
                if (actualPin.size >= 4) {
                    pinViewModel.checkPin(actualPin.joinToString(""))
                }
            }

            override fun onFingerPrintClick() {
                // Lets the user reopen the fingerprint prompt after the automatic prompt in the
                // availability callback.
                fingerPrintViewModel.authByFingerPrint(this@AuthCheckPinFragment)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling ends the animator and runs its onAnimationEnd, which touches the binding, so
        // this must happen before the binding is cleared below.
        wrongPinValueAnimator?.cancel()
        wrongPinValueAnimator = null
        // The dialog is only dismissed, not dropped, because it is created once in onCreate and
        // reused if the view is created again.
        progressDialog?.dismiss()
        _binding = null
    }

    override fun initComponent() {
        // The component is fetched from shared storage or created there, then injects this
        // fragment's factory fields.
        component = componentStorage.getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Frees the stored component so later screens get a new instance from
        // getOrCreateComponent.
        componentStorage.releaseComponent(AuthUiComponent::class)
    }
}
