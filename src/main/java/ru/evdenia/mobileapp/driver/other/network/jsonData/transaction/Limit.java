/*
 * Holds one limit entry decoded by Gson: the Service it applies to, its size, a period id, flags,
 * request data and purse balance figures. Every field is a boxed or reference type, so any key
 * missing from the JSON leaves that field null rather than zero or false. The class only stores
 * values; no method compares size with spentSize or applies purseBalanceDelta to purseBalance.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Limit {

    @SerializedName("service")
    private Service service;

    /**
     * Amounts use BigDecimal, so compare them with compareTo rather than equals: equals also
     * compares scale, and new BigDecimal("10.0") is not equal to new BigDecimal("10").
     */
    @SerializedName("size")
    private BigDecimal size;

    @SerializedName("periodId")
    private Integer periodId;

    @SerializedName("converted")
    private Boolean converted;

    @SerializedName("isCurrency")
    private Boolean isCurrency;

    @SerializedName("requestNumber")
    private String requestNumber;

    @SerializedName("requestIsCompleted")
    private Boolean requestIsCompleted;

    /**
     * commonLimit is a Long while size and the balances are BigDecimal, so combining them needs an
     * explicit conversion such as BigDecimal.valueOf(commonLimit).
     */
    @SerializedName("commonLimit")
    private Long commonLimit;

    @SerializedName("purseBalance")
    private BigDecimal purseBalance;

    @SerializedName("purseBalanceDelta")
    private BigDecimal purseBalanceDelta;

    @SerializedName("spentSize")
    private BigDecimal spentSize;

    /**
     * Lets the object be built empty and filled afterwards, which Gson does when a class has a
     * no-argument constructor.
     */
    public Limit() {
    }

    /**
     * Assigns each argument to the field of the same name, in parameter order. Several
     * neighbouring parameters share a type (the Boolean pairs and the three trailing BigDecimal
     * values), so swapped arguments still compile.
     */
    public Limit(Service service, BigDecimal size, Integer periodId, Boolean converted, Boolean isCurrency, String requestNumber, Boolean requestIsCompleted, Long commonLimit, BigDecimal purseBalance, BigDecimal purseBalanceDelta, BigDecimal spentSize) {
        this.service = service;
        this.size = size;
        this.periodId = periodId;
        this.converted = converted;
        this.isCurrency = isCurrency;
        this.requestNumber = requestNumber;
        this.requestIsCompleted = requestIsCompleted;
        this.commonLimit = commonLimit;
        this.purseBalance = purseBalance;
        this.purseBalanceDelta = purseBalanceDelta;
        this.spentSize = spentSize;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public BigDecimal getSize() {
        return size;
    }

    public void setSize(BigDecimal size) {
        this.size = size;
    }

    public Integer getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Integer periodId) {
        this.periodId = periodId;
    }

    /**
     * Returns the Boolean as is. Using it directly in a condition unboxes it and throws
     * NullPointerException when the JSON had no "converted" key; the same applies to isCurrency
     * and getRequestIsCompleted.
     */
    public Boolean isConverted() {
        return converted;
    }

    public void setConverted(Boolean converted) {
        this.converted = converted;
    }

    public Boolean isCurrency() {
        return isCurrency;
    }

    public void setCurrency(Boolean currency) {
        isCurrency = currency;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public Boolean getRequestIsCompleted() {
        return requestIsCompleted;
    }

    public void setRequestIsCompleted(Boolean requestIsCompleted) {
        this.requestIsCompleted = requestIsCompleted;
    }

    public Long getCommonLimit() {
        return commonLimit;
    }

    public void setCommonLimit(Long commonLimit) {
        this.commonLimit = commonLimit;
    }

    public BigDecimal getPurseBalance() {
        return purseBalance;
    }

    public void setPurseBalance(BigDecimal purseBalance) {
        this.purseBalance = purseBalance;
    }

    public BigDecimal getPurseBalanceDelta() {
        return purseBalanceDelta;
    }

    public void setPurseBalanceDelta(BigDecimal purseBalanceDelta) {
        this.purseBalanceDelta = purseBalanceDelta;
    }

    public BigDecimal getSpentSize() {
        return spentSize;
    }

    public void setSpentSize(BigDecimal spentSize) {
        this.spentSize = spentSize;
    }
}
