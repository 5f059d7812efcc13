package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * When a card may be used online: the time window as "HH:mm:ss" text and the days as seven
 * digits, Monday first, where '1' allows the day.
 */
public class OnlineParams implements Serializable {

    @SerializedName("timeFrom")
    private String timeFrom;

    @SerializedName("timeTo")
    private String timeTo;

    @SerializedName("days")
    private String days;

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getDays() {
        return days;
    }
}
