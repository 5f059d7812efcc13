/*
 * Describes one SMS notification option decoded by Gson: an id, a name, warning and active flags,
 * and two text fields. Each accessor reads or writes one field, and nothing here sends or formats
 * a message.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsNotification implements Serializable {

        /**
         * id is a primitive int, so a missing "id" key leaves 0, which cannot be told apart from a
         * real id of 0; the booleans likewise default to false.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("warningNotification")
        private boolean warningNotification;

        @SerializedName("active")
        private boolean active;

        @SerializedName("fullDescription")
        private String fullDescription;

        /**
         * smsExample is stored as received and is never checked or filled in from fullDescription
         * or name.
         */
        @SerializedName("smsExample")
        private String smsExample;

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

        public boolean isWarningNotification() {
            return warningNotification;
        }

        public void setWarningNotification(boolean warningNotification) {
            this.warningNotification = warningNotification;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public String getFullDescription() {
            return fullDescription;
        }

        public void setFullDescription(String fullDescription) {
            this.fullDescription = fullDescription;
        }

        public String getSmsExample() {
            return smsExample;
        }

        public void setSmsExample(String smsExample) {
            this.smsExample = smsExample;
        }
}
