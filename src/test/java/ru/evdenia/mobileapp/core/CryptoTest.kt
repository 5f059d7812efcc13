package ru.evdenia.mobileapp.core

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evdenia.mobileapp.utils.Crypto

/** Passwords and the SMS code go out AES-encrypted under the SRP session key, whatever its first byte. */
class CryptoTest {

    @Test
    fun aSessionKeyStartingWithAZeroByteKeepsAll32Bytes() {
        val key = "00" + "5a".repeat(31)
        val sent = Crypto().encrypt("9123456789", key)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.decodeHex().toByteArray(), "AES"))
        assertEquals("9123456789", String(cipher.doFinal(sent.decodeHex().toByteArray())))
    }
}
