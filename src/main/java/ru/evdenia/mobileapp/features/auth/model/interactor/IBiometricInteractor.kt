/*
 * Declares fingerprint hardware and availability queries, an enable flag, and authentication that
 * starts from either a Fragment or an Activity, with both overloads streaming results as a Flow.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

interface IBiometricInteractor {
    suspend fun hasFingerPrintHardware(): Boolean

    suspend fun isDeviceFingerPrintAvailable(): Boolean

    suspend fun isAuthByFingerPrintEnabled(): Boolean

    suspend fun setAuthFingerPrintEnabled(enabled: Boolean)

    suspend fun authByFingerPrint(fragment: Fragment): Flow<BiometricInteractor.FingerPrintAuthResult>

    suspend fun authByFingerPrint(activity: Activity): Flow<BiometricInteractor.FingerPrintAuthResult>
}
