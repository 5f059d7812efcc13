package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * When a card may be used online: from timeFrom to timeTo ("HH:mm:ss") on the days marked '1' in
 * days, one digit a day from Monday to Sunday.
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
