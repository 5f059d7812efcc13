/*
 * Gson-mapped view setting holding one flag, read through Card's viewFilterModel; an absent key
 * leaves it false.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CardViewFilter implements Serializable {
    @SerializedName("notShowEK")
    private boolean notShowEK;

    public boolean isNotShowEK() {
        return notShowEK;
    }

    public void setNotShowEK(boolean notShowEK) {
        this.notShowEK = notShowEK;
    }
}
