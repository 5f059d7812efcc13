/*
 * Gson model of a location: address text, city and a point identifier, all strings, set once
 * through the constructor and read-only afterwards.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    /**
     * Kept as a String, not parsed as a number.
     */
    @SerializedName("idPoint")
    private String idPoint;

    public Address(String address, String city, String idPoint) {
        this.address = address;
        this.city = city;
        this.idPoint = idPoint;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getIdPoint() {
        return idPoint;
    }

}
