/*
 * Gson-mapped company flags; each stays false when its key is absent from the JSON.
 */
package ru.evdenia.mobileapp.manager.data.entity

import com.google.gson.annotations.SerializedName

class CompanyDetails {
    @SerializedName("e2eClient")
    var isE2EClient: Boolean = false

    @SerializedName("isInHardBlock")
    var isInHardBlock: Boolean = false

}
