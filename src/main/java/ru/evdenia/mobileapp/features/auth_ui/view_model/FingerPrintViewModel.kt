/*
 * Exposes fingerprint state to screens through three LiveData streams, which callers subscribe to
 * with the observe methods. On creation it asks the biometric interactor once whether the device
 * supports fingerprint and whether fingerprint login is turned on, and publishes both answers.
 * Toggling the setting stores it through the interactor and then publishes a Changed value. Each
 * authentication request collects the interactor's result flow and republishes every emission. All
 * work runs in viewModelScope and stops when the ViewModel is cleared.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.BiometricInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor

internal class FingerPrintViewModel(
    private val biometricInteractor: IBiometricInteractor
) : ViewModel() {

    /**
     * Available and Unavailable are set only by the startup check, while Changed is set only by
     * setAuthByFingerPrintEnabled and carries the new setting.
     */
    sealed class FingerPrintAvailabilityResult {
        object Unavailable : FingerPrintAvailabilityResult()
        object Available : FingerPrintAvailabilityResult()
        class Changed(val enabled: Boolean) : FingerPrintAvailabilityResult()
    }

    private val deviceFingerPrintAvailabilityLiveData = MutableLiveData<FingerPrintAvailabilityResult>()
    /**
     * Tells whether fingerprint login can be offered, which needs both device support and the
     * stored setting.
     */
    private val authByFingerPrintAvailability = MutableLiveData<FingerPrintAvailabilityResult>()
    internal val fingerPrintAuthLiveData = MutableLiveData<BiometricInteractor.FingerPrintAuthResult>()

    /**
     * Runs only once, so the device stream is never updated after the ViewModel is created.
     */
    init {
        viewModelScope.launch {
            val fingerPrintAvailable = biometricInteractor.isDeviceFingerPrintAvailable()
            val authByFingerPrintEnabled = biometricInteractor.isAuthByFingerPrintEnabled()

            deviceFingerPrintAvailabilityLiveData.value = if (fingerPrintAvailable) {
                FingerPrintAvailabilityResult.Available
            } else {
                FingerPrintAvailabilityResult.Unavailable
            }
            // For example, a device with a sensor but the setting off gives Available on the
            // device stream and Unavailable here.
            authByFingerPrintAvailability.value = if (fingerPrintAvailable && authByFingerPrintEnabled) {
                FingerPrintAvailabilityResult.Available
            } else {
                FingerPrintAvailabilityResult.Unavailable
            }

        }
    }

    fun setAuthByFingerPrintEnabled(enabled: Boolean){
        viewModelScope.launch {
            biometricInteractor.setAuthFingerPrintEnabled(enabled)

            // Published only after the interactor call returns, so observers see Changed once the
            // setting has been handed over.
            authByFingerPrintAvailability.value = FingerPrintAvailabilityResult.Changed(
                enabled = enabled
            )
        }
    }

    fun authByFingerPrint(activity: Activity){
        viewModelScope.launch {
            // Each emission overwrites the LiveData, so an observer added late sees only the
            // latest result.
            biometricInteractor.authByFingerPrint(activity).collect { result ->
                when(result){
                    BiometricInteractor.FingerPrintAuthResult.Error -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Error
                    BiometricInteractor.FingerPrintAuthResult.Fail -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Fail
                    BiometricInteractor.FingerPrintAuthResult.Success -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Success
                }
            }
        }
    }

    /**
     * Same as the Activity overload, but passes the Fragment to the interactor.
     */
    fun authByFingerPrint(fragment: Fragment){
        viewModelScope.launch {
            biometricInteractor.authByFingerPrint(fragment).collect { result ->
                when(result){
                    BiometricInteractor.FingerPrintAuthResult.Error -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Error
                    BiometricInteractor.FingerPrintAuthResult.Fail -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Fail
                    BiometricInteractor.FingerPrintAuthResult.Success -> fingerPrintAuthLiveData.value = BiometricInteractor.FingerPrintAuthResult.Success
                }
            }
        }
    }

    /**
     * LiveData replays its current value, so an observer added after the startup check still
     * receives it.
     */
    fun observeDeviceFingerPrintAvailability(
        owner: LifecycleOwner,
        observer: Observer<FingerPrintAvailabilityResult>
    ){
        deviceFingerPrintAvailabilityLiveData.observe(owner, observer)
    }

    fun observeAuthByFingerPrintAvailability(
        owner: LifecycleOwner,
        observer: Observer<FingerPrintAvailabilityResult>
    ){
        authByFingerPrintAvailability.observe(owner, observer)
    }

    fun observeAuthFingerPrintResult(
        owner: LifecycleOwner,
        observer: Observer<BiometricInteractor.FingerPrintAuthResult>
    ){
        fingerPrintAuthLiveData.observe(owner, observer)
    }

}
