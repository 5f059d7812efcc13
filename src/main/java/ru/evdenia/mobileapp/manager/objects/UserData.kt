package ru.evdenia.mobileapp.manager.objects

import com.google.gson.annotations.SerializedName

/**
 * The manager's own account data. degreeOfTrust is compared with DegreeOfTrust values; 0 when the
 * profile has none.
 */
class UserData(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("businessType") val businessType: Int?,
    @SerializedName("dateActivate") val dateActivate: String?,
    @SerializedName("degreeOfTrust") val degreeOfTrust: Int = 0
)
