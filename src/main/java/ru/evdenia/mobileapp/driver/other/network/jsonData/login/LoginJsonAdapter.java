/*
 * Top-level Gson model of a login response: a list of CardUser accounts under cards, plus the
 * phone, sms, msg and maskedPhone strings.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginJsonAdapter {

    @SerializedName("cards")
    private List<CardUser> cards;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("sms")
    private String sms = null;

    @SerializedName("msg")
    private String msg = null;

    @SerializedName("maskedPhone")
    private String maskedPhone = null;

    /**
     * Returns the list read from the JSON key cards, or null if that key is absent.
     */
    public List<CardUser> getResult() {
        return cards;
    }

    public String getPhone() {
        return phone;
    }

    public String getMsg() {
        return msg;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    /**
     * Lets code replace the masked phone after parsing.
     */
    public void setMaskedPhone(String maskedPhone) {
        this.maskedPhone = maskedPhone;
    }

}
