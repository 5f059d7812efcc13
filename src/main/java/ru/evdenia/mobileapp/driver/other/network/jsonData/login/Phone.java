/*
 * Package-private pair of a uuid and a phone number, serialized under the keys uuid and
 * phoneNumber and fixed after construction.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

class Phone {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public Phone(String uuid, String phoneNumber) {
        this.uuid = uuid;
        this.phoneNumber = phoneNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

}
