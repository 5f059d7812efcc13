/*
 * Contract for storing and reading auth keys, phone numbers, the PIN and per-card passwords, and
 * for wiping all of them at once; only the PetrolPay phone getter may return null.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

interface IAuthSecurePreferences {
    fun updateDriverKey(driverKey: String)

    fun getDriverKey(): String

    fun updatePetrolPayKey(petrolPayKey: String)

    fun getPetrolPayPhone(): String?

	fun updatePetrolPayPhone(phoneNumber: String)

    fun getPetrolPayKey(): String

    fun updatePinCode(pinCode: String)

    fun getCardPassword(cardNumber: String): String

    fun updateCardPassword(cardNumber: String, password: String?)

    fun getPinCode(): String

    fun clearAllData()

    fun updateLastConfirmedPhone(phone: String)
}
