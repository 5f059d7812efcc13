/*
 * A transaction type read by Gson; id is a primitive int, so a missing id reads as 0 and a missing
 * name stays null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A transaction type in the manager filters.
 */
public class TransType implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
