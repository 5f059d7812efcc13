/*
 * Gson model that reads a single string from the JSON key code and exposes it read-only.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData;

import com.google.gson.annotations.SerializedName;

public class ErrorNetwork {
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

}
