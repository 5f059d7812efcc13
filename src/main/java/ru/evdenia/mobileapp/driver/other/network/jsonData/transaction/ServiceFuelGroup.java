/*
 * A named group of fuel services read by Gson, with each entry of services parsed as a Service.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of fuel services available on a card.
 */
public class ServiceFuelGroup implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    /**
     * Null when the key is missing; the group holds no copy of it elsewhere.
     */
    @SerializedName("services")
    private List<Service> services;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Service> getServices() {
        return services;
    }
}
