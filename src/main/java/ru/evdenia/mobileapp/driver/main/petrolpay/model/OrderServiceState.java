package ru.evdenia.mobileapp.driver.main.petrolpay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The state of the service (fuelling) of an order and its description.
 */
public class OrderServiceState implements Serializable {
    @SerializedName("state")
    private String state;

    @SerializedName("description")
    private String description;

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }
}
