/*
 * Gson model of one limit entry: the amount, the spent part, a period id, the service it covers,
 * and balance figures. It is Serializable, so its Service field's type must also be serializable
 * or writing it fails. Limits.fromLimit copies it into the display-side Limits object.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.limit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service;

public class Limit implements Serializable {
    @SerializedName("individual")
    private boolean isIndividual;

    @SerializedName("size")
    private BigDecimal size;

    @SerializedName("spentSize")
    private BigDecimal spentSize;

    @SerializedName("periodId")
    private int periodId;

    @SerializedName("service")
    private Service service;

    @SerializedName("commonLimit")
    private long commonLimit;

    /**
     * Gson fills this from either "balance" or "purseBalance"; if both keys appear, the last one
     * read wins.
     */
    @SerializedName(value = "balance", alternate = "purseBalance")
    private BigDecimal balance;

    @SerializedName("duration")
    private String duration;

    @SerializedName("petrolPayBalance")
    private BigDecimal petrolPayBalance;

    public boolean isIndividual() {
        return isIndividual;
    }

    public BigDecimal getSize() {
        return size;
    }

    public BigDecimal getSpentSize() {
        return spentSize;
    }

    /**
     * Returns periodId, although the getter name drops the Id suffix.
     */
    public int getPeriod() {
        return periodId;
    }

    public Service getService() {
        return service;
    }

    public long getCommonLimit() {
        return commonLimit;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getDuration() {
        return duration;
    }

    public BigDecimal getPetrolPayBalance() {
        return petrolPayBalance;
    }
}
