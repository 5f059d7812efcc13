/*
 * Wraps AndroidX biometric availability checks, the stored fingerprint-login preference and the
 * biometric prompt. The two authByFingerPrint overloads build the same prompt info and callback
 * and differ only in whether the prompt is bound to an activity or a fragment. Each callback
 * result is pushed into a cold callbackFlow, and closing that flow cancels the prompt. The
 * hardware and enrollment checks are separate from the enabled flag, which is only read and
 * written through the auth preferences.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.utils.debug

class BiometricInteractor(
    private val context: Context,
    private val authPreferences: IAuthPreferences
) : IBiometricInteractor {

    override suspend fun isDeviceFingerPrintAvailable(): Boolean {
        return try {
            // Здесь используется явная проверка на установленную биометрическую защиту, отличную от цифрового пароля
            val canAuthenticate = BiometricManager.from(context).canAuthenticate(
                BIOMETRIC_STRONG or BIOMETRIC_WEAK
            )
            // Any other status, such as no hardware or no enrolled biometric, yields false.
            canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
        } catch (e: Throwable) {
            // A throw from the biometric manager is reported and treated as unavailable rather
            // than propagated.
            trackThrowable(e)
            false
        }
    }

    override suspend fun hasFingerPrintHardware(): Boolean {
        // This only tells whether the fingerprint feature exists, not whether a finger is
        // enrolled; isDeviceFingerPrintAvailable covers enrollment.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    }

    override suspend fun setAuthFingerPrintEnabled(enabled: Boolean) {
        authPreferences.isAuthFingerPrintEnabled = enabled
    }

    override suspend fun isAuthByFingerPrintEnabled(): Boolean {
        return authPreferences.isAuthFingerPrintEnabled
    }

    /**
     * The prompt is shown only once the flow is collected, and the flow never completes by itself,
     * so the collector must cancel it, for example after Success or Error.
     */
    override suspend fun authByFingerPrint(activity: Activity): Flow<FingerPrintAuthResult> =
        callbackFlow {
            val info = createPromptInfo()
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // trySend is used because the callbacks cannot suspend, and a failed send is
                    // ignored.
                    trySend(FingerPrintAuthResult.Error)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    trySend(FingerPrintAuthResult.Success)
                }

                override fun onAuthenticationFailed() {
                    // Fail is a rejected reading while the prompt stays open, so more results may
                    // follow, unlike Error, which ends the prompt.
                    trySend(FingerPrintAuthResult.Fail)
                }
            }
            // The cast throws if the activity is not a FragmentActivity.
            val prompt = BiometricPrompt(activity as FragmentActivity, callback)
            prompt.authenticate(info)

            // Runs when the collector cancels, dismissing the prompt so that it does not outlive
            // the flow.
            awaitClose {
                debug("awaitClose canceled")
                prompt.cancelAuthentication()
            }
        }

    override suspend fun authByFingerPrint(fragment: Fragment): Flow<FingerPrintAuthResult> =
        callbackFlow {
            val info = createPromptInfo()
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    trySend(FingerPrintAuthResult.Error)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    trySend(FingerPrintAuthResult.Success)
                }

                override fun onAuthenticationFailed() {
                    trySend(FingerPrintAuthResult.Fail)
                }
            }
            // This follows the same flow as the activity overload, with the prompt bound to the
            // fragment.
            val prompt = BiometricPrompt(fragment, callback)
            prompt.authenticate(info)

            awaitClose {
                debug("awaitClose canceled")
                prompt.cancelAuthentication()
            }
        }

    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        // Since no device-credential fallback is allowed, the builder requires the negative button
        // text set below.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.pp_security_hold_finger))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()
    }

    /**
     * Success is an accepted biometric, Fail is a rejected attempt, and Error is a terminal prompt
     * error, which includes the user cancelling.
     */
    sealed class FingerPrintAuthResult {
        object Success : FingerPrintAuthResult()
        object Error : FingerPrintAuthResult()
        object Fail : FingerPrintAuthResult()
    }
}
