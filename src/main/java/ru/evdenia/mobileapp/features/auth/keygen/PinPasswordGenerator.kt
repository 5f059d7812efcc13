/*
 * Builds a password by encrypting only the SMS PIN with Crypto, using the driver key.
 */
package ru.evdenia.mobileapp.features.auth.keygen

import ru.evdenia.mobileapp.utils.Crypto

class PinPasswordGenerator(private val smsPin: String, private val driverKey: String) :
    IPasswordGenerator {
    override fun generate(): String {
        return Crypto().encrypt(smsPin, driverKey)
    }
}
