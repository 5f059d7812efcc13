/*
 * Display-side limit record, either built through a constructor or copied from a Gson Limit by
 * fromLimit; its getters turn a missing remainder into zero and tidy the unit text.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.limit;

import java.math.BigDecimal;

public class Limits {

    private String type;
    private BigDecimal allLimit;
    private BigDecimal remnants;
    private BigDecimal maxSumLimit;
    private int period;
    private String unit;
    private long serviceId;

    public Limits() {
    }

    public Limits(String type, BigDecimal allLimit, BigDecimal remnants, BigDecimal maxSumLimit, int period, String unit, long serviceId) {
        this.allLimit = allLimit;
        this.type = type;
        this.remnants = remnants;
        this.maxSumLimit = maxSumLimit;
        this.period = period;
        this.unit = unit;
        this.serviceId = serviceId;
    }

    /**
     * Leaves allLimit null and serviceId 0; the argument order puts maxSumLimit before remnants,
     * the reverse of the other constructor.
     */
    public Limits(String type, BigDecimal maxSumLimit, BigDecimal remnants, String unit, int period) {
        this.type = type;
        this.remnants = remnants;
        this.maxSumLimit = maxSumLimit;
        this.period = period;
        this.unit = unit;
    }

    /**
     * Maps balance to allLimit, spentSize to remnants and size to maxSumLimit; the limit's service
     * must be non-null or getService() fails with a NullPointerException.
     */
    public static Limits fromLimit(String type, Limit limit) {
        return new Limits(type,
                limit.getBalance(),
                limit.getSpentSize(),
                limit.getSize(),
                limit.getPeriod(),
                limit.getService().getUnit(),
                limit.getService().getServiceId());
    }

    public String getType() {
        return type;
    }

    public BigDecimal getAllLimit() {
        return allLimit;
    }

    public BigDecimal getRemnants() {
        // A null remnant reads as zero, so callers can do arithmetic on it without null checks.
        return remnants != null ? remnants : BigDecimal.valueOf(0L);
    }

    public BigDecimal getMaxSumLimit() {
        return maxSumLimit;
    }

    public int getPeriod() {
        return period;
    }

    public String getUnit() {
        // Maps "р" to "руб" and otherwise strips every dot, e.g. "л." becomes "л"; null stays
        // null.
        if (unit != null)
            if (unit.equals("р"))
                return "руб";
            else
                return unit.replace(".", "");
        else
            return unit;
    }

    public long getServiceId() {
        return serviceId;
    }

}
