/*
 * Plain holder for one payment card: card numbers, a product name, a Date named duration, a phone,
 * an operator, two BigDecimal balances and several flags. None of the setters checks its input, so
 * null values pass through unchanged.
 */
package ru.evdenia.mobileapp.driver.other.network.locationModel;

import java.math.BigDecimal;
import java.util.Date;

public class UserCard {
    /**
     * Fields have package visibility, so other classes in this package can read and write them
     * directly, bypassing the null handling in getProductName.
     */
    String maskedCardNumber;
    String cardNumber;
    String productName;
    Date duration;
    String phone;
    boolean isPetrolPay;
    String taxiParkOperator;
    /**
     * BigDecimal keeps exact decimal digits, so amounts such as 10.10 are stored without binary
     * rounding.
     */
    BigDecimal balance;
    boolean isTaxi;
    boolean universal;
    BigDecimal balanceTaxiPark;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getProductName() {
        // A null name becomes an empty string, so callers can display or concatenate it without a
        // null check. An empty stored name is returned unchanged.
        if(productName != null){
            return productName;
        }else{
            return "";
        }
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public Date getDuration() {
        return duration;
    }

    public void setDuration(Date duration) {
        this.duration = duration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPetrolPay() {
        return isPetrolPay;
    }

    public void setPetrolPay(boolean petrolPay) {
        isPetrolPay = petrolPay;
    }

    public String getTaxiParkOperator() {
        return taxiParkOperator;
    }

    public void setTaxiParkOperator(String taxiParkOperator) {
        this.taxiParkOperator = taxiParkOperator;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public boolean isTaxi(){
        return this.balance != null;
    }

    public void setTaxi(boolean taxi){
        this.isTaxi = taxi;
    }


    public boolean isUniversal() {
        return universal;
    }

    public void setUniversal(boolean universal) {
        this.universal = universal;
    }

    public BigDecimal getBalanceTaxiPark() {
        return balanceTaxiPark;
    }

    public void setBalanceTaxiPark(BigDecimal balanceTaxiPark) {
        this.balanceTaxiPark = balanceTaxiPark;
    }
}
