/*
 * Builds the client side of an SRP-6 login: from the server's hex B and salt, a uuid identity and
 * a PIN, it computes the client values A and M1 and pairs them with phone data for JSON. The SRP
 * session lives in a static field, and each new instance replaces it. If any argument is null,
 * nothing is computed and both fields stay null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.XRoutineWithUserIdentity;

import java.math.BigInteger;

public class SessionKey {

    private static final String PETROL_PAY_CRYPTO_ALGORITHM = "SHA-256";
    private static final int PETROL_PAY_CRYPTO_BIT_SIZE = 2048;
    public static SRP6ClientSession client;
    public static String clientSessionKey;

    @SerializedName("phone")
    PhoneLogin phone;

    @SerializedName("authData")
    AuthData authData;


    public SessionKey(String phoneNumber, String uuid, String B, String salt, String iPin) {
        if (phoneNumber != null && uuid != null && B != null && salt != null && iPin != null) {

            client = new SRP6ClientSession();
            // Selects the library's predefined 2048-bit group with SHA-256; the server must use
            // the same parameters or the proofs will not match.
            final SRP6CryptoParams config = SRP6CryptoParams.getInstance(PETROL_PAY_CRYPTO_BIT_SIZE, PETROL_PAY_CRYPTO_ALGORITHM);
            // x is derived from the salt, the identity and the password together, so the uuid
            // passed to step1 is part of the verifier.
            client.setXRoutine(new XRoutineWithUserIdentity());
            // step1 must run before step2, because the session rejects calls made out of order.
            client.step1(uuid, iPin);
            SRP6ClientCredentials creds = null;
            try {
                // Salt and B are parsed as base-16, so a non-hex string throws
                // NumberFormatException; an SRP6Exception, such as one for a B invalid for the
                // group, becomes a RuntimeException.
                creds = client.step2(config, new BigInteger(salt, 16), new BigInteger(B, 16));
            } catch (SRP6Exception e) {
                throw new RuntimeException("B is wrong");
            }
            // сгенерированный A
            BigInteger clientA = creds.A;
            // сгенерированный M1
            BigInteger clientM1 = creds.M1;
            System.out.println("client A = " + clientA.toString(16));


            phone = new PhoneLogin(phoneNumber, uuid);
            authData = new AuthData(clientA.toString(16), clientM1.toString(16));

        }
    }

    public SessionKey(PhoneLogin phoneLogin, String B, String salt, String iPin) {
        if (phoneLogin != null && B != null && salt != null && iPin != null) {

            client = new SRP6ClientSession();
            final SRP6CryptoParams config = SRP6CryptoParams.getInstance(PETROL_PAY_CRYPTO_BIT_SIZE, PETROL_PAY_CRYPTO_ALGORITHM);
            client.setXRoutine(new XRoutineWithUserIdentity());
            // Same steps as the other constructor, but the identity comes from phoneLogin's uuid
            // and phoneLogin itself is stored.
            client.step1(phoneLogin.getUuid(), iPin);
            SRP6ClientCredentials creds = null;
            try {
                creds = client.step2(config, new BigInteger(salt, 16), new BigInteger(B, 16));
            } catch (SRP6Exception e) {
                throw new RuntimeException("B is wrong");
            }
            // сгенерированный A
            BigInteger clientA = creds.A;
            // сгенерированный M1
            BigInteger clientM1 = creds.M1;
            System.out.println("client A = " + clientA.toString(16));


            phone = phoneLogin;
            authData = new AuthData(clientA.toString(16), clientM1.toString(16));

        }
    }


    public PhoneLogin getPhone() {
        return phone;
    }

    public AuthData getAuthData() {
        return authData;
    }
}
