/*
 * Works out whether fingerprint login can be offered on this device and publishes the outcome as a
 * FingerPrintAuthAvailabilityResult. It also passes the user's on/off choice to the biometric
 * interactor. A check starts as soon as the view model is built and can be run again by calling
 * loadFingerPrintAuthAvailability. Screens receive each result by registering through
 * observeFingerPrintAuthAvailability.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

class SettingsViewModel constructor(
    private val biometricInteractor: IBiometricInteractor
) : ViewModel() {

    private val biometricAvailabilityLiveData = SingleEventLiveData<FingerPrintAuthAvailabilityResult>()

    init {
        loadFingerPrintAuthAvailability()
    }

    /**
     * Checks run in a fixed order: hardware, then enrolled fingerprints, then the user's saved
     * setting. The first failing check posts its result and ends the coroutine, so exactly one
     * value is posted per call.
     */
    fun loadFingerPrintAuthAvailability() {
        viewModelScope.launch {
            if (!biometricInteractor.hasFingerPrintHardware()) {
                biometricAvailabilityLiveData.value = FingerPrintAuthAvailabilityResult.NoHardware
                return@launch
            }

            if (!biometricInteractor.isDeviceFingerPrintAvailable()) {
                biometricAvailabilityLiveData.value =
                    FingerPrintAuthAvailabilityResult.NoEnrolledFingerPrints
                return@launch
            }

            val authByFingerPrintEnabled = biometricInteractor.isAuthByFingerPrintEnabled()

            biometricAvailabilityLiveData.value =
                FingerPrintAuthAvailabilityResult.AvailableAuthFingerPrint(authByFingerPrintEnabled)
        }
    }

    fun observeFingerPrintAuthAvailability(
        owner: LifecycleOwner,
        observer: Observer<FingerPrintAuthAvailabilityResult>
    ) {
        biometricAvailabilityLiveData.observe(owner, observer)
    }

    /**
     * Runs in viewModelScope, so the write is dropped if the view model is cleared first. It does
     * not refresh the posted availability result.
     */
    fun setAuthFingerPrintEnabled(enabled: Boolean) {
        viewModelScope.launch {
            biometricInteractor.setAuthFingerPrintEnabled(enabled)
        }
    }

    /**
     * Only AvailableAuthFingerPrint carries the user's saved setting. The other two cases mean the
     * option cannot be offered at all.
     */
    sealed class FingerPrintAuthAvailabilityResult {
        object NoHardware : FingerPrintAuthAvailabilityResult()
        object NoEnrolledFingerPrints : FingerPrintAuthAvailabilityResult()
        class AvailableAuthFingerPrint(
            val enabled: Boolean
        ) : FingerPrintAuthAvailabilityResult()
    }
}
