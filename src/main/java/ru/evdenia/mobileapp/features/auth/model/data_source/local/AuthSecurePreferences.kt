/*
 * Keeps authentication keys, phone numbers, the PIN and per-card passwords as strings in the
 * injected SharedPreferences, one fixed key per value and one key per card. Most getters turn a
 * missing entry into an empty string, while getPetrolPayPhone returns null, so callers must handle
 * both signals of absence.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

import android.content.SharedPreferences

class AuthSecurePreferences(
	private val sharedPreferences: SharedPreferences
) : IAuthSecurePreferences {

    override fun updateDriverKey(driverKey: String) {
        sharedPreferences.edit()
            .putString(DRIVER_KEY, driverKey)
            .apply()
    }

    override fun getDriverKey(): String {
        // The Elvis fallback keeps the return type non-null even though getString is declared
        // nullable.
        return sharedPreferences
            .getString(DRIVER_KEY, "") ?: ""
    }

    override fun updatePetrolPayKey(petrolPayKey: String) {
        sharedPreferences
            .edit()
            .putString(PETROL_PAY_KEY, petrolPayKey)
            .apply()
    }

    override fun getPetrolPayPhone(): String? {
        return sharedPreferences
            .getString(PETROL_PAY_PHONE, null)
    }

	override fun updatePetrolPayPhone(phoneNumber: String) {
		sharedPreferences
			.edit()
			.putString(PETROL_PAY_PHONE, phoneNumber)
			.apply()
	}

    override fun getPetrolPayKey(): String {
        return sharedPreferences
            .getString(PETROL_PAY_KEY, "") ?: ""
    }

    override fun updatePinCode(pinCode: String) {
        sharedPreferences
            .edit()
            .putString(PIN_CODE, pinCode)
            .apply()
    }

    override fun getCardPassword(cardNumber: String): String {
        // Each card gets its own key, so card number 1234 is stored under CARD_PASSWORD1234 and
        // passwords for different cards never overwrite each other.
        return sharedPreferences.getString(CARD_PASSWORD + cardNumber, "") ?: ""
    }

    override fun updateCardPassword(cardNumber: String, password: String?) {
        // A null password writes nothing, so any earlier password for that card stays in place.
        password?.let {
            sharedPreferences.edit()
                .putString(CARD_PASSWORD + cardNumber, password)
                .apply()
        }
    }

    override fun getPinCode(): String {
        return sharedPreferences
            .getString(PIN_CODE, "") ?: ""
    }

    override fun clearAllData() {
        // clear removes every entry in this preferences file, not only the keys above, and commit
        // writes synchronously, so the data is gone when the call returns.
        sharedPreferences.edit().clear().commit()
    }

    override fun updateLastConfirmedPhone(phone: String) {
        sharedPreferences.edit()
            .putString(LAST_CONFIRMED_PHONE, phone)
            .apply()
    }

    companion object {
        private const val DRIVER_KEY = "DRIVER_KEY"
        private const val PETROL_PAY_KEY = "PETROL_PAY_KEY"
	    private const val PETROL_PAY_PHONE = "PETROL_PAY_PHONE"
        private const val PIN_CODE = "PIN_CODE"
        private const val CARD_PASSWORD = "CARD_PASSWORD"
        private const val LAST_CONFIRMED_PHONE = "LAST_CONFIRMED_PHONE"
    }
}
