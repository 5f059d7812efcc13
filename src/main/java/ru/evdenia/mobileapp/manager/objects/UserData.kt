package ru.evdenia.mobileapp.manager.objects

import com.google.gson.annotations.SerializedName

/**
 * The manager as a person: business type of the contract, activation date and how far the
 * manager's identity is verified (compare with DegreeOfTrust values).
 */
class UserData(
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("businessType") val businessType: Int? = null,
    @SerializedName("dateActivate") val dateActivate: String? = null,
    @SerializedName("degreeOfTrust") val degreeOfTrust: Int = 0,
)
