/*
 * Groups card data under one phone: a phone string and a list of GetCardByPhone set by the
 * constructor, plus card fields that only JSON parsing fills. Equality and hashing use the phone
 * alone, so it works as a per-phone key in sets or maps.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import j$.util.Objects;

import java.util.List;

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit;

public class PhoneListCard {

    @SerializedName("productName")
    private String productName = null;

    @SerializedName("number")
    private String number = null;

    @SerializedName("businessCardNumber")
    private String businessCardNumber = null;

    @SerializedName("onlineLimits")
    private List<Limit> onlineLimits = null;

    @SerializedName("offlineLimits")
    private List<Limit> offlineLimits = null;

    @SerializedName("sumLimit")
    private Limit sumLimit;

    private Limit onlineLimitsList;

    private Limit offlineLimitsList;


    @SerializedName("bankLimits")
    private List<Limit> bankLimits = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("state")
    private String state = null;


    @SerializedName("duration")
    private String duration = null;

    @SerializedName("universal")
    private boolean universal;

    private List<GetCardByPhone> list;

    /**
     * Only phone and list are set here; every other field keeps its initializer or Java default.
     */
    public PhoneListCard(String phone, List<GetCardByPhone> list) {
        this.phone = phone;
        this.list = list;
    }

    public String getProductName() {
        // A null product name reads as an empty string.
        return productName != null ? productName : "";
    }

    public String getProductNumber() {
        return number;
    }

    public List<GetCardByPhone> getListCardNumber() {
        return list;
    }

    public List<Limit> getOnlineLimits() {
        return onlineLimits;
    }

    public List<Limit> getOffLimits() {
        return offlineLimits;
    }

    public Limit getSumLimit() {
        return sumLimit;
    }

    public Limit getOnlineLimitsList() {
        return onlineLimitsList;
    }


    public Limit getOfflineLimitsList() {
        return offlineLimitsList;
    }


    public List<Limit> getBankLimits() {
        return bankLimits;
    }

    public String getBusinessCardNumber() {
        return businessCardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isUniversal() {
        return universal;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhoneListCard card = (PhoneListCard) o;
        // Objects.equals is null-safe, so two cards with null phones are equal, and so are cards
        // with the same phone but different lists.
        return Objects.equals(phone, card.phone);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: it returns the phone's hash, or 0 when phone is null, so equal
        // objects share a hash.
        return phone != null ? phone.hashCode() : 0;
    }

}
