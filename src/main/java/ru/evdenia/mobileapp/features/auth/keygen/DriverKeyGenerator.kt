/*
 * Runs the client side of an SRP-6 handshake in two stages that share one SRP6ClientSession.
 * Step1.getResult uses the device UUID as identity and the SMS code as password, with 2048-bit
 * SHA-256 group parameters, the hex salt and the server's hex B. It returns hex A and M1 for the
 * server. Step2.generateDriverKey then takes the server's M2 and returns the lowercase hex session
 * key hash. The calls must run in this order on the same session.
 */
package ru.evdenia.mobileapp.features.auth.keygen

import com.google.android.gms.common.util.Hex
import com.nimbusds.srp6.SRP6ClientSession
import com.nimbusds.srp6.SRP6CryptoParams
import com.nimbusds.srp6.XRoutineWithUserIdentity
import java.math.BigInteger

class DriverKeyGenerator {
    fun start(): Step1 {
        return Step1(SRP6ClientSession())
    }

    companion object {
        private const val PETROL_PAY_CRYPTO_ALGORITHM = "SHA-256"
        private const val PETROL_PAY_CRYPTO_BIT_SIZE = 2048
    }


    inner class Step1(private val clientSession: SRP6ClientSession) {
        fun getResult(
            deviceUUID: String,
            b: String,
            salt: String,
            smsCode: String
        ): Step1Result {
            val instance = SRP6CryptoParams.getInstance(
                PETROL_PAY_CRYPTO_BIT_SIZE,
                PETROL_PAY_CRYPTO_ALGORITHM
            )
            clientSession.xRoutine = XRoutineWithUserIdentity()
            clientSession.step1(deviceUUID, smsCode)
            val credentials = clientSession.step2(
                instance,
                BigInteger(salt, 16),
                BigInteger(b, 16)
            )

            return Step1Result(credentials.A.toString(16), credentials.M1.toString(16))
        }

        fun nextStep(): Step2 {
            return Step2(clientSession)
        }
    }

    data class Step1Result(
        val credentialsA: String,
        val credentialsM1: String,
    )

    inner class Step2(private val clientSession: SRP6ClientSession) {
        fun generateDriverKey(m2: String): String {
            clientSession.step3(BigInteger(m2, 16))
            val driverKey = Hex.bytesToStringLowercase(clientSession.sessionKeyHash)

            return driverKey
        }
    }
}
