package ru.evdenia.mobileapp.manager.objects

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.FleetManager
import ru.evdenia.mobileapp.manager.data.entity.Company

/**
 * The signed-in manager's profile: the person, the current company, the fleet manager record,
 * the granted permission names and the PO modules available to the contract.
 */
class User(
    @SerializedName("user") val user: UserData? = null,
    @SerializedName("currentCompany") val currentCompany: Company? = null,
    @SerializedName("fleet") val fleet: FleetManager? = null,
    @SerializedName("permissions") val permissions: List<String>? = null,
    @SerializedName("contAvailablePOModules") val contAvailablePOModules: Map<String, Any?> = emptyMap(),
) {
    /**
     * True only when the profile lists the permission by name, e.g. "CARDS_MANAGE".
     */
    fun checkPermission(permission: String): Boolean = permissions?.contains(permission) == true
}
