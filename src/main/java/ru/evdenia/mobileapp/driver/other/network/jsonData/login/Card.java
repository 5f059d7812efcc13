/*
 * Gson model of one card in a user's card list: owner, company, product, car, state, several kinds
 * of Limit lists, an AvailableSum and feature flags. Most getters return the stored value as is,
 * so list and object fields can be null when the JSON omits them; only getProductName substitutes
 * an empty string. A few setters let code patch fields after parsing. Because Card is
 * Serializable, every nested field type, including Employee, Car, AvailableSum, Limit and
 * OnlineParams, must also be serializable or writing a Card fails.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit;
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car;
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee;

public class Card implements Serializable {

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("headCompanyName")
    private String headCompanyName;

    /**
     * Gson builds Card through its implicit no-arg constructor, so these initializers run first,
     * and any key absent from the JSON leaves its field at this default.
     */
    @SerializedName("productName")
    private String productName = null;

    @SerializedName("car")
    private Car carInfo;

    /**
     * Backs both getProductNumber and getCardNumber; setCardNumber overwrites the value both of
     * them return.
     */
    @SerializedName("number")
    private String number = null;

    /**
     * Parsed field by field, so the cap in AvailableSum.setSum applies only when that setter or
     * its constructor runs.
     */
    @SerializedName("availableSum")
    private AvailableSum availableSum;

    @SerializedName("needShowReviewRequest")
    private boolean needShowReviewRequest;

    @SerializedName("businessCardNumber")
    private String businessCardNumber = null;

    @SerializedName("onlineLimits")
    private List<Limit> onlineLimits = null;

    @SerializedName("offlineLimits")
    private List<Limit> offlineLimits = null;

    /**
     * Separate from onlineLimits, offlineLimits and bankLimits, and the only list here with a
     * setter.
     */
    @SerializedName("limits")
    private List<Limit> limits = null;

    @SerializedName("sumLimit")
    private Limit sumLimit;

    @SerializedName("bankLimits")
    private List<Limit> bankLimits = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("state")
    private String state = null;

    /**
     * Numeric state from the JSON key stateId, separate from the state text; it is 0 when the key
     * is missing.
     */
    @SerializedName("stateId")
    private int stateId;

    @SerializedName("duration")
    private String duration = null;

    @SerializedName("universal")
    private boolean universal;

    /**
     * The explicit false matches the primitive default, and it stays false when petrolPay is
     * absent.
     */
    @SerializedName("petrolPay")
    private boolean petrolPay = false;

    @SerializedName("isVirtual")
    private boolean isVirtual = false;

    /**
     * Kept as a String taken from the JSON key productId.
     */
    @SerializedName("productId")
    private String productId;

    @SerializedName("taxiParkOperator")
    private String taxiParkOperator = null;

    @SerializedName("onlineParams")
    private OnlineParams onlineParams = null;

    /**
     * Primitive, so false whenever the JSON omits visaAccepted.
     */
    @SerializedName("visaAccepted")
    private boolean visaAccepted;

    public Employee getEmployee() {
        return employee;
    }

    public void setHeadCompanyName(String headCompanyName) {
        this.headCompanyName = headCompanyName;
    }

    public String getHeadCompanyName() {
        return headCompanyName;
    }

    public String getProductName() {
        // Returns an empty string instead of null, so callers can display or compare it directly.
        return productName != null ? productName : "";
    }

    public Car getCarInfo() {
        return carInfo;
    }

    public String getProductNumber() {
        return number;
    }

    public boolean isNeedShowReviewRequest() {
        return needShowReviewRequest;
    }

    public void setNeedShowReviewRequest(boolean needShowReviewRequest) {
        this.needShowReviewRequest = needShowReviewRequest;
    }

    public AvailableSum getAvailableSum() {
        return availableSum;
    }

    public void setAvailableSum(AvailableSum availableSum) {
        this.availableSum = availableSum;
    }

    public String getCardNumber() {
        return number;
    }

    public void setCardNumber(String number) {
        this.number = number;
    }

    public List<Limit> getOnlineLimits() {
        return onlineLimits;
    }

    /**
     * Returns the list read from the JSON key offlineLimits.
     */
    public List<Limit> getOffLimits() {
        return offlineLimits;
    }

    public Limit getSumLimit() {
        return sumLimit;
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

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setUniversal(boolean universal) {
        this.universal = universal;
    }

    public int getStateId() {
        return stateId;
    }

    public boolean isPetrolPay() {
        return petrolPay;
    }

    public void setPetrolPay(boolean petrolPay) {
        this.petrolPay = petrolPay;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public OnlineParams getOnlineParams() {
        return onlineParams;
    }

    public void setOnlineParams(OnlineParams onlineParams) {
        this.onlineParams = onlineParams;
    }

    public boolean isVisaAccepted() {
        return visaAccepted;
    }

    public void setVisaAccepted(boolean visaAccepted) {
        this.visaAccepted = visaAccepted;
    }

    public List<Limit> getLimits() {
        return limits;
    }

    public void setLimits(List<Limit> limits) {
        this.limits = limits;
    }
}
