/*
 * Gson-mapped, serializable record of one car and its insurance data. The wire field "isCargo"
 * arrives as an integer stored in carType, and the isCargo property turns it into a flag.
 * requestId is the only mutable field.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OsagoCarDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("carPropertiesId")
    val carPropertiesId: String,
    @SerializedName("carNumber")
    val carNumber: String?,
    @SerializedName("carRegion")
    val carRegion: String?,
    @SerializedName("department")
    val department: DepartmentDto?,
    @SerializedName("employee")
    val employee: OsagoCarEmployeeDto?,
    @SerializedName("modelName")
    val modelName: String?,
    @SerializedName("isCargo")
    val carType: Int,
    @SerializedName("osago")
    val osagoInfo: OsagoInfoDto?,
    @SerializedName("osagoOfferProcess")
    val osagoOfferProcess: OsagoOfferProcessDto?,
    @SerializedName("requestId")
    var requestId: String?
) : Serializable {
    /**
     * True only when carType equals 1, so 0, 2 or any other integer reads as not cargo.
     */
    val isCargo: Boolean
        get() = carType == 1

}
