/*
 * Builds a password by encrypting the device UUID followed by the phone number with Crypto, using
 * the driver key.
 */
package ru.evdenia.mobileapp.features.auth.keygen

import ru.evdenia.mobileapp.utils.Crypto

class EmployeePasswordGenerator(
    private val phone: String,
    private val deviceUUID: String,
    private val driverKey: String,
) : IPasswordGenerator {
    override fun generate(): String {
        return Crypto().encrypt(deviceUUID + phone, driverKey)
    }
}
