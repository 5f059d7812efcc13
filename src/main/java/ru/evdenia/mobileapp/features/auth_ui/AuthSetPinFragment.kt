/*
 * Lets the user choose a PIN by typing it twice on a pin pad, then saves it and continues into the
 * app. Pin pad input is kept in two string fields, and a matching second entry goes to
 * AuthPinViewModel.setPin. A successful save calls loginApp or authApp depending on the migration
 * argument. A successful login result stores the user role, checks whether fingerprint is
 * available and opens either the fingerprint request screen or the personal office. The binding
 * exists only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.DialogInterface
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
import ru.evdenia.mobileapp.features.auth_ui.PinPad
import ru.evdenia.mobileapp.databinding.FragmentAuthSetPinBinding
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountHasNoAttachedCardsApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core.use_case.impl.RestartAppUseCase
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.StyleState

class AuthSetPinFragment : BaseFragment(R.layout.fragment_auth_set_pin) {

    private var _binding: FragmentAuthSetPinBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that fires after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private lateinit var pinViewModel: AuthPinViewModel
    private lateinit var fingerPrintViewModel: FingerPrintViewModel

    private var progressDialog: ProgressBarDialog? = null

    private var shakeAnimator: Animator? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var component: AuthUiComponent
    /**
     * Empty means the next full entry is treated as the first one, and renderWrongPin resets it to
     * empty so that entry starts over.
     */
    private var firstEnteredPin: String = ""
    private var secondEnteredPin: String = ""
    /**
     * Stays ANONYMOUS until a successful login result replaces it, and it is passed on to
     * whichever screen follows.
     */
    private var defaultLoginUserRole: UserRole = UserRole.ANONYMOUS

    /**
     * Read once from the arguments set by createInstance, and false when there are no arguments or
     * no such key.
     */
    private val needMigratePinCode: Boolean by lazy { arguments?.getBoolean(EXT_NEED_MIGRATE_PIN_CODE, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // Uses viewModelFactory, so the injection in initComponent must already have run or this
        // lateinit read throws.
        pinViewModel = ViewModelProvider(this, viewModelFactory).get(AuthPinViewModel::class.java)
        fingerPrintViewModel = ViewModelProvider(this, viewModelFactory).get(FingerPrintViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthSetPinBinding.bind(view)

        initPinPad()

        // Both observers are tied to viewLifecycleOwner, so they stop delivering results once the
        // view is destroyed.
        pinViewModel.observeChangePin(viewLifecycleOwner, ::onChangePinResult)
        pinViewModel.observeLoginApp(viewLifecycleOwner, ::onLoginAppResult)
    }

    private fun onLoginAppResult(loginResult: AuthPinViewModel.LoginAppResult) {
        when (loginResult) {
            is AuthPinViewModel.LoginAppResult.Failed -> {
                progressDialog?.dismiss()
                handleError(loginResult.throwable)
            }
            AuthPinViewModel.LoginAppResult.Progress -> {
                progressDialog?.show()
            }
            is AuthPinViewModel.LoginAppResult.Success -> {
                defaultLoginUserRole = loginResult.userRole
                progressDialog?.dismiss()
                // Navigation is deferred until the fingerprint availability result arrives in
                // onFingerPrintAvailabilityResult.
                checkFingerPrintAvailability()
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The when checks its branches top to bottom, so the card-specific error is matched before
        // the general ApiError branch can catch it.
        when (throwable) {
            is NoConnectivityError -> showToast(throwable.message!!)
            is AccountHasNoAttachedCardsApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(throwable.message!!)
                    .setPositiveButton("Понятно") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setOnDismissListener { RestartAppUseCase(requireContext()).invoke() }
                    .show()
            }
            is ApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
            }
            else -> {
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun checkFingerPrintAvailability() {
        fingerPrintViewModel.observeDeviceFingerPrintAvailability(
            viewLifecycleOwner,
            ::onFingerPrintAvailabilityResult
        )
    }

    private fun onFingerPrintAvailabilityResult(result: FingerPrintViewModel.FingerPrintAvailabilityResult) {
        when (result) {
            FingerPrintViewModel.FingerPrintAvailabilityResult.Available -> {
                // Any other availability state falls into the empty else branch and leaves the
                // user on this screen.
                getFlowNavigator()?.openFragment(AuthRequestFingerPrintFragment.createInstance(defaultLoginUserRole))
            }
            FingerPrintViewModel.FingerPrintAvailabilityResult.Unavailable -> {
                navigator.openPersonalOffice(defaultLoginUserRole)
            }
            else -> {
            }
        }
    }

    private fun onChangePinResult(result: AuthPinViewModel.ChangePinResult) {
        when (result) {
            is AuthPinViewModel.ChangePinResult.Failed -> {
                Toast.makeText(App.get(),
                    "Произошла ошибка. Попробуйте еще раз", Toast.LENGTH_SHORT)
                    .show()
            }
            is AuthPinViewModel.ChangePinResult.Progress -> {
                // Progress only logs; no dialog is shown while the PIN is being saved.
                debug("Set pin progress")
            }
            is AuthPinViewModel.ChangePinResult.Success -> {
                if (needMigratePinCode) {
                    // With the migration flag, only the login result is observed here, which leads
                    // to fingerprint setup and navigation.
                    pinViewModel.loginApp()
                } else {
                    pinViewModel.authApp()
                }
            }
        }
    }

    private fun initPinPad() {
        binding.pinPad.setPinPadListener(object : PinPad.PinPadListener {
            override fun onChangePin(actualPin: List<Int>) {
                binding.indicator.onPinChanged(actualPin.size)
                binding.indicator.setStyle(StyleState.DEFAULT)

                // The first full entry is remembered, the second one has to repeat it
                if (actualPin.size >= 4) {
                    if (firstEnteredPin.isEmpty()) {
                        firstEnteredPin = actualPin.joinToString(separator = "")
                        renderEnterPinSecondTime()
                    } else if (firstEnteredPin.isNotEmpty()) {
                        secondEnteredPin = actualPin.joinToString(separator = "")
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

    private fun renderEnterPinSecondTime() {
        binding.pinPad.cleanPinValue()
        binding.descriptionTextView.text = "Введите придуманный код еще раз"
    }

    private fun renderWrongPin() {
        firstEnteredPin = ""
        secondEnteredPin = ""

        // The animation runs for 1000 ms across 11 keyframes, which gives ten linear 100 ms swings
        // between -20 and 20 pixels that end at 0.
        val duration = 1000

        binding.indicator.setStyle(StyleState.ERROR)
        binding.descriptionTextView.setText(R.string.enter_protection_code_wrong_pin)
        // ObjectAnimator.ofFloat without a target and property behaves as a plain value animator,
        // so the update listener below applies each value to the indicator by hand.
        val animator = ObjectAnimator.ofFloat(-20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, 0f)
            .apply {
                this.duration = duration.toLong()
                addUpdateListener { animation ->
                    binding.indicator.translationX = animation.animatedValue as Float
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Clearing the pad only after the shake keeps the wrong digits visible while
                    // the error is shown.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.pinPad.cleanPinValue()
                        binding.indicator.setStyle(StyleState.DEFAULT)
                    }
                })
                interpolator = LinearInterpolator()
            }
        shakeAnimator = animator
        animator.start()
    }

    private fun setPin() {
        // By this point both entries are equal, so firstEnteredPin is the confirmed PIN.
        pinViewModel.setPin(firstEnteredPin)
    }

    override fun onDestroy() {
        // Dismisses the dialog so it doesn't stay attached to a window after the fragment is gone.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Canceling also fires onAnimationEnd, which touches binding, so this has to happen before
        // _binding is set to null.
        shakeAnimator?.cancel()
        shakeAnimator = null
        _binding = null
    }

    override fun initComponent() {
        // The component comes from the shared storage and may already exist, and releaseComponent
        // hands it back under the same class key.
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    companion object {
        private const val EXT_NEED_MIGRATE_PIN_CODE = "EXT_NEED_MIGRATE_PIN_CODE"

        fun createInstance(needMigratePinCode: Boolean = false): AuthSetPinFragment {
            return AuthSetPinFragment().apply {
                // The flag is stored in the arguments bundle, so needMigratePinCode can still read
                // it after the fragment is recreated.
                setBundleExtras { putBoolean(EXT_NEED_MIGRATE_PIN_CODE, needMigratePinCode) }
            }
        }
    }
}
