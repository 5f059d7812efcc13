/*
 * Maps the TELEMATIC and CARD_NOTIF JSON keys to integer flags that default to 1 when a key is
 * absent.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction

import com.google.gson.annotations.SerializedName

class NotificationsConfig {
    @SerializedName("TELEMATIC")
    var telematic = 1

    @SerializedName("CARD_NOTIF")
    var cardNotification = 1
}
