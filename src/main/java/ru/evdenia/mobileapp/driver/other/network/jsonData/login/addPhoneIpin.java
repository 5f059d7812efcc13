/*
 * Builds the request body that links a phone and device identifier to an encrypted code. Each
 * constructor encrypts the ipin with a key parsed from the hex string Dk and wraps the phone data
 * in a PhoneLogin. Gson then writes the fields under the keys code, phone and accountRequired. The
 * accountRequired flag is set afterwards through the chaining setter.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;
import com.nimbusds.srp6.BigIntegerUtils;

import java.math.BigInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ru.evdenia.mobileapp.utils.Crypto;

public class addPhoneIpin {

    public static String sessionKey;

    @SerializedName("code")
    String code;
    @SerializedName("phone")
    PhoneLogin phone;
    @SerializedName("accountRequired")
    Boolean accountRequired;

    private static final String PETROL_PAY_CRYPTO_ALGORITHM = "SHA-256";

    private static final int PETROL_PAY_CRYPTO_BIT_SIZE = 2048;

    public addPhoneIpin(String uuid, String phoneNumber, String ipin, String Dk) {

        try {
            // Dk is read as base 16, so "ff" becomes 255, and BigIntegerUtils turns that number
            // into the key bytes. A Dk that is not hex throws NumberFormatException, which is not
            // caught here. On either crypto exception the trace is printed and code stays null.
            code = new Crypto().encryptOLD(ipin, BigIntegerUtils.bigIntegerToBytes(new BigInteger(Dk, 16)));
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        phone = new PhoneLogin(phoneNumber, uuid);
    }

    public addPhoneIpin(String uuid, String phoneNumber, String ipin, String Dk, String username, String password) {

        accountRequired = accountRequired;

        try {
            code = new Crypto().encryptOLD(ipin, BigIntegerUtils.bigIntegerToBytes(new BigInteger(Dk, 16)));
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Unlike the four-argument form, this also hands username and password to PhoneLogin.
        phone = new PhoneLogin(phoneNumber, uuid, username, password);
    }

    public PhoneLogin getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public Boolean getAccountRequired() {
        return accountRequired;
    }

    /**
     * Returns this so the call can be chained on a new request, e.g. new
     * addPhoneIpin(...).setAccountRequired(true).
     */
    public addPhoneIpin setAccountRequired(Boolean accountRequired) {
        this.accountRequired = accountRequired;
        return this;
    }
}
