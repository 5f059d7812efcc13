package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

/**
 * The phone identity sent with the PetrolPay key requests: phone number and device uuid, and for
 * an account login also its username and password. Absent values are left out by Gson.
 */
public class PhoneLogin {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public PhoneLogin(String phoneNumber, String uuid) {
        this.phoneNumber = phoneNumber;
        this.uuid = uuid;
    }

    public PhoneLogin(String phoneNumber, String uuid, String username, String password) {
        this(phoneNumber, uuid);
        this.username = username;
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
