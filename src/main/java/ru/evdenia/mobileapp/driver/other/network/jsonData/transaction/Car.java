/*
 * Holds a company car as Gson reads it, each field filled from the key in its SerializedName.
 * There are no setters or constructor arguments, so all values come from the JSON. Keys that are
 * missing leave their field null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company car as the car filter returns it.
 */
public class Car implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("number")
    private String number;
    @SerializedName("carNumber")
    private String carNumber;
    @SerializedName("carRegion")
    private String carRegion;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNumber() {
        return number;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarRegion() {
        return carRegion;
    }
}
