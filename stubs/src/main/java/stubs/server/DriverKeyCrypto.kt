// Stand-in for the app's servers: the server side of the app's "driver key" scheme. After the SRP-6a
// exchange both sides hold the same key (hex of the session key hash); the app sends its SMS code and
// passwords AES-encrypted under it (its utils.Crypto), which the servers decrypt here the same way.
package stubs.server

import com.nimbusds.srp6.BigIntegerUtils
import com.nimbusds.srp6.SRP6CryptoParams
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DriverKeyCrypto {

    /** The group and hash the app's DriverKeyGenerator uses. */
    const val SRP_BIT_SIZE = 2048
    const val SRP_HASH = "SHA-256"

    val srpParams: SRP6CryptoParams get() = SRP6CryptoParams.getInstance(SRP_BIT_SIZE, SRP_HASH)

    private const val ALGORITHM = "AES/ECB/PKCS5Padding"

    private fun key(driverKey: String) =
        SecretKeySpec(BigIntegerUtils.bigIntegerToBytes(BigInteger(driverKey, 16)).let { ByteArray(maxOf(0, 32 - it.size)) + it }, "AES")

    fun encrypt(message: String, driverKey: String): String {
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, key(driverKey))
        return cipher.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The plain text, or null when the text was not encrypted under this key. */
    fun decrypt(hex: String, driverKey: String): String? = try {
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, key(driverKey))
        String(cipher.doFinal(bytes))
    } catch (e: Exception) {
        null
    }

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
