/*
 * Gson model that reads the single string M2 from JSON and exposes it read-only.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

public class DK {

    @SerializedName("M2")
    private String M2;

    public String getM2() {
        return M2;
    }
}
