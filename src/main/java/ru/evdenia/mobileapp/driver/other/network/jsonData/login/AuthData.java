/*
 * Gson model carrying the two hex strings A and M1 that SessionKey computes in its SRP-6 client
 * steps, serialized under the keys A and M1.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

public class AuthData {

    @SerializedName("A")
    private String A;
    @SerializedName("M1")
    private String М1;

    public AuthData(String a, String m1) {
        A = a;
        М1 = m1;
    }

    public String getA() {
        return A;
    }

    public String getM1() {
        return М1;
    }
}
