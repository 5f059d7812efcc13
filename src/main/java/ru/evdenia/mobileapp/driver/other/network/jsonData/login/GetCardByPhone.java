/*
 * Compact card summary built through its constructor: number, product name, phone, numeric state
 * and two flags, with setters for the state and the flags. Only the first four fields carry
 * @SerializedName; Gson still maps the flags under their field names isPetrolPay and isVirtual.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

public class GetCardByPhone {

    @SerializedName("number")
    private String number;
    @SerializedName("productName")
    private String productName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("stateId")
    private int stateId;
    private boolean isPetrolPay;
    private boolean isVirtual;

    /**
     * There is no no-arg constructor, so Gson parsing sets the fields directly and skips this one.
     */
    public GetCardByPhone(String number, String productName, String phone, int stateId, boolean isPetrolPay, boolean isVirtual) {
        this.number = number;
        this.productName = productName;
        this.phone = phone;
        this.stateId = stateId;
        this.isPetrolPay = isPetrolPay;
        this.isVirtual = isVirtual;
    }

    public String getNumber() {
        return number;
    }

    public String getProductName() {
        // A null product name reads as an empty string.
        return productName != null ? productName : "";
    }

    public String getPhone() {
        return phone;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public boolean isPetrolPay() {
        return isPetrolPay;
    }

    public void setPetrolPay(boolean petrolPay) {
        isPetrolPay = petrolPay;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }
}
