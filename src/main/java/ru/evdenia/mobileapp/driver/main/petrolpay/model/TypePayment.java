/*
 * Two-value enum that tags how a payment is made; it carries no data or behavior.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model;

public enum TypePayment {
    PAY_WITH_CODE,
    PAY_ON_TRK
}
