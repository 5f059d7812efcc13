/*
 * Serializable Gson model holding one float read from the JSON key balance.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.limit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LimitTaxi implements Serializable{
    @SerializedName("balance")
    private float balance;

    public float getBalance() {
        return balance;
    }
}
