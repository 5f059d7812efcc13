/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding, taking session keys as raw bytes or as
 * hex text and producing hex ciphertext. The byte-key encryptors print the ciphertext as a number,
 * which drops leading zero digits, while the hex-key encrypt keeps two digits per byte. decrypt
 * parses hex back through a number and pads the bytes to a block multiple with leading zeros.
 */
package ru.evdenia.mobileapp.utils

import android.util.Log
import com.nimbusds.srp6.BigIntegerUtils
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.toByteString

class Crypto {
    companion object {
        private const val KEY_ALGORITHM = "AES"
        private const val ENCRYPT_ALGORITHM = "AES/ECB/PKCS5Padding"
    }

    /**
     * Setup failures (unknown algorithm or padding, bad key) are rethrown as
     * IllegalStateException, and errors from doFinal propagate as declared.
     */
    @Deprecated("Old methode, use encrypt")
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptOLD(message: String, sessionKey: ByteArray?): String {
        var cipher: Cipher? = null
        try {
            cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(e)
        } catch (e: NoSuchPaddingException) {
            throw IllegalStateException(e)
        }
        val key: Key = SecretKeySpec(
            sessionKey, KEY_ALGORITHM
        )
        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: InvalidKeyException) {
            throw IllegalStateException(e)
        }

        return BigIntegerUtils.bigIntegerFromBytes(cipher!!.doFinal(message.toByteArray()))
            .toString(16)
    }
    fun encrypt(message: String, cipherKey: String):String{
        val engine = Cipher.getInstance(ENCRYPT_ALGORITHM)
        // The number drops the session key's leading zero bytes; they are put back, as AES needs all 32.
        val keyBytes = BigIntegerUtils.bigIntegerToBytes(cipherKey.toBigInteger(16))
        val key = SecretKeySpec(ByteArray(maxOf(0, 32 - keyBytes.size)) + keyBytes, KEY_ALGORITHM)
        engine.init(Cipher.ENCRYPT_MODE, key)
        val encryptedMessage = engine.doFinal(message.toByteArray())
        return encryptedMessage.toByteString().hex()
    }

    /**
     * Any failure while building the cipher, including a null key, is logged and gives a null
     * result; errors from doFinal are not caught.
     */
    fun encrypt(message: String, sessionKey: ByteArray?): String? {
        val cipher = try {
            Cipher.getInstance(ENCRYPT_ALGORITHM).also {
                val key: Key = SecretKeySpec(sessionKey, KEY_ALGORITHM)
                it.init(Cipher.ENCRYPT_MODE, key)
            }
        } catch (e: Exception) {
            Log.w(e.message, e.message!!)
            return null
        }

        return BigIntegerUtils.bigIntegerFromBytes(cipher.doFinal(message.toByteArray()))
            .toString(16)
    }

    fun decrypt(message: String?, sessionKey: String): String {
        val engine = Cipher.getInstance(ENCRYPT_ALGORITHM)
        // The key is rebuilt the same way as in the hex-key encrypt, so a key whose number fits in
        // 31 bytes gets one zero byte in front.
        val keyBytes = BigIntegerUtils.bigIntegerToBytes(sessionKey.toBigInteger(16))
        val key = SecretKeySpec(
            ByteArray(maxOf(0, 32 - keyBytes.size)) + keyBytes, KEY_ALGORITHM
        )
        engine.init(Cipher.DECRYPT_MODE, key)
        // Parsing the hex as a number loses the ciphertext's leading zero bytes, and
        // prepareByteArray puts them back before doFinal.
        val output = BigIntegerUtils.bigIntegerToBytes(
            BigIntegerUtils.fromHex(
                message
            )
        )
        return String(engine.doFinal(prepareByteArray(output)))
    }
    private fun prepareByteArray(byteArray: ByteArray?): ByteArray? {
        if (byteArray == null) return null
        // длина данных должна быть кратна 16
        if (byteArray.size % 16 != 0) {
            // Rounds up to the next multiple of 16: 30 bytes give newSize 32 and startIndex 2, so
            // two zero bytes come before the data.
            val newSize = (byteArray.size / 16 + 1) * 16
            val tempByteArray = ByteArray(newSize)
            val startIndex = newSize - byteArray.size
            // ведущие нули, затем исходные данные
            for (i in tempByteArray.indices) {
                if (i < startIndex) {
                    tempByteArray[i] = 0
                } else {
                    tempByteArray[i] = byteArray[i - startIndex]
                }
            }
            return tempByteArray
        }
        return byteArray
    }
}
