/*
 * Carries two strings, B and salt, read from or written to JSON under those keys and set through
 * the constructor.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

public class FirstDataKey {

    @SerializedName("B")
    private String B;
    @SerializedName("salt")
    private String salt;

    public FirstDataKey(String b, String salt) {
        B = b;
        this.salt = salt;
    }

    public String getB() {
        return B;
    }

    public String getSalt() {
        return salt;
    }

}
