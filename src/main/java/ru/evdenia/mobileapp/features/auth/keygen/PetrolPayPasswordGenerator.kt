/*
 * Encrypts the device UUID joined with the phone number under the driver key, so it gives the same
 * output as the employee generator.
 */
package ru.evdenia.mobileapp.features.auth.keygen

import ru.evdenia.mobileapp.utils.Crypto

class PetrolPayPasswordGenerator(
    private val phone: String,
    private val deviceUUID: String,
    private val driverKey: String,
) : IPasswordGenerator {
    override fun generate(): String {
        return Crypto().encrypt(deviceUUID + phone, driverKey)
    }
}
