/*
 * Stores three authentication settings in the injected SharedPreferences: onboarding, fingerprint
 * login and a login counter. Each property reads storage on every access. When nothing is stored,
 * onboarding reads true, fingerprint reads false and the counter reads 0.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

import android.content.SharedPreferences

class AuthPreferences(
    private val sharedPreferences: SharedPreferences
) : IAuthPreferences {

    override var isOnBoardingEnabled: Boolean
        get() = sharedPreferences.getBoolean(ON_BOARDING_ENABLED, true)
        set(enabled) {
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // read right after this setter already sees the new value.
            sharedPreferences.edit().putBoolean(ON_BOARDING_ENABLED, enabled).apply()
        }

    override var isAuthFingerPrintEnabled: Boolean
        get() = sharedPreferences.getBoolean(AUTH_FINGER_PRINT_ENABLED, false)
        set(enabled) {
            sharedPreferences.edit().putBoolean(AUTH_FINGER_PRINT_ENABLED, enabled).apply()
        }

    override var countAppLoginAfterUpdate: Int
        get() = sharedPreferences.getInt(COUNT_APP_LOGIN_AFTER_UPDATE, 0)
        set(count) {
            sharedPreferences.edit().putInt(COUNT_APP_LOGIN_AFTER_UPDATE, count).apply()
        }

    companion object {
        private const val ON_BOARDING_ENABLED = "ON_BOARDING_ENABLED"
        private const val AUTH_FINGER_PRINT_ENABLED = "AUTH_FINGER_PRINT_ENABLED"
        /**
         * Unlike the other two keys this one is public, so code outside the class can refer to the
         * same stored counter.
         */
        const val COUNT_APP_LOGIN_AFTER_UPDATE = "COUNT_APP_LOGIN_AFTER_UPDATE"
    }
}
