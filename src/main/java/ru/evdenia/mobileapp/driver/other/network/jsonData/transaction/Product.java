/*
 * A card product read by Gson; id is a primitive long, so a missing id reads as 0 while a missing
 * name stays null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card product in the manager filters.
 */
public class Product implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
