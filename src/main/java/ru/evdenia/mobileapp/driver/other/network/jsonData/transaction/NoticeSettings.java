/*
 * Holds notice time settings decoded by Gson: a settings list id, start and end times and a time
 * zone, all kept as the raw JSON strings, plus two Integer fields. No method parses the times or
 * applies the time zone; each accessor just reads or writes one field.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeSettings implements Serializable {
    @SerializedName("listNoticeSettingsId")
    private String listNoticeSettingsId;

    @SerializedName("timeStart")
    private String timeStart;

    @SerializedName("timeEnd")
    private String timeEnd;

    /**
     * aroundClock and includeWeekends are Integer, not boolean, so they hold whatever number the
     * JSON sends and are null when the key is absent; unboxing them without a null check throws
     * NullPointerException.
     */
    @SerializedName("aroundClock")
    private Integer aroundClock;

    @SerializedName("includeWeekends")
    private Integer includeWeekends;

    @SerializedName("timeZone")
    private String timeZone;

    public String getListNoticeSettingsId() {
        return listNoticeSettingsId;
    }

    public void setListNoticeSettingsId(String listNoticeSettingsId) {
        this.listNoticeSettingsId = listNoticeSettingsId;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public Integer getAroundClock() {
        return aroundClock;
    }

    public void setAroundClock(Integer aroundClock) {
        this.aroundClock = aroundClock;
    }

    public Integer getIncludeWeekends() {
        return includeWeekends;
    }

    public void setIncludeWeekends(Integer includeWeekends) {
        this.includeWeekends = includeWeekends;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
