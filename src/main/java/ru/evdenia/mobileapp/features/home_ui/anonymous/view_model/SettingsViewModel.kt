/*
 * Works out in stages whether fingerprint sign-in can be offered and publishes the outcome through
 * biometricAvailabilityLiveData for the settings screen to observe. The check starts when the view
 * model is created and can be rerun through loadFingerPrintAuthAvailability.
 * setAuthFingerPrintEnabled stores the user's choice through the same interactor.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

class SettingsViewModel(private val biometricInteractor: IBiometricInteractor) : ViewModel() {

    /**
     * Only AvailableAuthFingerPrint carries data: whether sign-in by fingerprint is currently
     * switched on.
     */
    sealed class FingerPrintAuthAvailabilityResult {
        object NoHardware: FingerPrintAuthAvailabilityResult()
        object NoEnrolledFingerPrints: FingerPrintAuthAvailabilityResult()
        class AvailableAuthFingerPrint(val enabled: Boolean): FingerPrintAuthAvailabilityResult()
    }

    private val biometricAvailabilityLiveData = SingleEventLiveData<FingerPrintAuthAvailabilityResult>()

    /**
     * The check starts on construction, before any observer can be attached through
     * observeFingerPrintAuthAvailability.
     */
    init {
        loadFingerPrintAuthAvailability()
    }

    /**
     * Checks run in order and the first failure ends the coroutine. For example, hardware present
     * but no enrolled fingerprints publishes NoEnrolledFingerPrints, and the enabled flag is never
     * read.
     */
    fun loadFingerPrintAuthAvailability() {
        viewModelScope.launch {
            if (!biometricInteractor.hasFingerPrintHardware()) {
                biometricAvailabilityLiveData.value = FingerPrintAuthAvailabilityResult.NoHardware
                return@launch
            }
            if (!biometricInteractor.isDeviceFingerPrintAvailable()) {
                biometricAvailabilityLiveData.value = FingerPrintAuthAvailabilityResult.NoEnrolledFingerPrints
                return@launch
            }

            val isFingerPrintAuthEnabled = biometricInteractor.isAuthByFingerPrintEnabled()
            biometricAvailabilityLiveData.value = FingerPrintAuthAvailabilityResult.AvailableAuthFingerPrint(
                enabled = isFingerPrintAuthEnabled
            )
        }
    }

    fun observeFingerPrintAuthAvailability(owner: LifecycleOwner, observer: Observer<FingerPrintAuthAvailabilityResult>) {
        biometricAvailabilityLiveData.observe(owner, observer)
    }

    /**
     * Saving the flag does not republish availability, so call loadFingerPrintAuthAvailability to
     * show the new state.
     */
    fun setAuthFingerPrintEnabled(enabled: Boolean) {
        viewModelScope.launch {
            biometricInteractor.setAuthFingerPrintEnabled(enabled)
        }
    }
}
