package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

/**
 * One person of a login response's userList: the phone and the name the server holds for it.
 * The name may be null or empty.
 */
public class PhoneData {

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
