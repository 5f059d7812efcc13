package ru.evdenia.mobileapp.driver.other.network.jsonData.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The service (fuel) of a petrol pay order: id, name, unit, price and the dispenser it is poured
 * from.
 */
public class OrderService implements Serializable {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("unit")
    private String unit;

    @SerializedName("price")
    private BigDecimal price;

    @SerializedName("dispenserId")
    private String dispenserId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getDispenserId() {
        return dispenserId;
    }
}
