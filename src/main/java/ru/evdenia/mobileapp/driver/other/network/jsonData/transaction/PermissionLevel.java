/*
 * Four levels, each holding a string in value; only AUTO's string, "ALLOW", differs from its
 * constant name.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

enum PermissionLevel {
    FORBID("FORBID"),
    BY_LIMIT_FACTORY("BY_LIMIT_FACTORY"),
    BY_MANUAL_REQUEST("BY_MANUAL_REQUEST"),
    AUTO("ALLOW");

    public String value;

    PermissionLevel(String i) {
        value = i;
    }
}
