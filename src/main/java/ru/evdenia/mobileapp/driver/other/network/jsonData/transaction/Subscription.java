/*
 * Describes one email subscription option decoded by Gson, with flags for its state, a numeric
 * frequency, a description and an example text. Every field is a primitive or a String, and each
 * accessor reads or writes a single field with no checks.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    /**
     * id is primitive, so a missing key reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("active")
    private boolean active;

    @SerializedName("customFrequency")
    private boolean customFrequency;

    /**
     * frequency is a plain int that the class never checks against customFrequency; a missing key
     * gives 0.
     */
    @SerializedName("frequency")
    private int frequency;

    @SerializedName("optional")
    private boolean optional;

    @SerializedName("fullDescription")
    private String fullDescription;

    @SerializedName("emailExample")
    private String emailExample;

    /**
     * defaultActive and active are separate fields; nothing here copies one into the other, so
     * setting one leaves the other unchanged.
     */
    @SerializedName("defaultActive")
    private boolean defaultActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCustomFrequency() {
        return customFrequency;
    }

    public void setCustomFrequency(boolean customFrequency) {
        this.customFrequency = customFrequency;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public String getEmailExample() {
        return emailExample;
    }

    public void setEmailExample(String emailExample) {
        this.emailExample = emailExample;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public void setDefaultActive(boolean defaultActive) {
        this.defaultActive = defaultActive;
    }
}
