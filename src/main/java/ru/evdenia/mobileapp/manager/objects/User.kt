package ru.evdenia.mobileapp.manager.objects

import com.google.gson.annotations.SerializedName
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.FleetManager
import ru.evdenia.mobileapp.manager.data.entity.Company

/**
 * The manager's profile from GET profiles: the user, the fleet manager record, the current company
 * and the sections the manager may open.
 */
class User(
    @SerializedName("user") val user: UserData?,
    @SerializedName("fleet") val fleet: FleetManager?,
    @SerializedName("currentCompany") val currentCompany: Company?,
    @SerializedName("permissions") val permissions: List<String>?
) {
    /**
     * True when the profile grants the named section, e.g. "CARDS" or "CARDS_MANAGE"; a profile
     * without permissions grants none.
     */
    fun checkPermission(permission: String): Boolean = permissions?.contains(permission) == true
}
