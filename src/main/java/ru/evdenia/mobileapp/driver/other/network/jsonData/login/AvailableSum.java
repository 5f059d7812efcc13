/*
 * Holds a restricted flag and an amount that is hidden, by storing null, when it exceeds a fixed
 * cap.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import java.io.Serializable;
import java.math.BigDecimal;

public class AvailableSum implements Serializable {


    private boolean restricted;
    /**
     * One cap shared by all instances; because it is static, it is not serialized.
     */
    private static BigDecimal maxVisibleSum = BigDecimal.valueOf(30000L);
    private BigDecimal sum;

    public AvailableSum(boolean restricted, BigDecimal sum) {
        this.restricted = restricted;
        setSum(sum);
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public BigDecimal getSum() {
        return sum;
    }


    public void setSum(BigDecimal sum) {
        // compareTo ignores scale, so 30000.00 is kept, 30000.01 becomes null, and a null input
        // stays null.
        if (sum == null || sum.compareTo(maxVisibleSum) > 0) {
            this.sum = null;
        } else {
            this.sum = sum;
        }
    }

}
