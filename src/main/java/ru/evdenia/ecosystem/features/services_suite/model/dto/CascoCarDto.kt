/*
 * Gson-mapped record of one car with its CASCO and OSAGO data, their offer-process states, the
 * assigned employee and a request id.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.insurance.model.dto.BusinessStatusOsagoOfferProcess
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarEmployeeDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInfoDto

data class CascoCarDto(

    @SerializedName("id")
    val id: String,

    @SerializedName("carPropertiesId")
    val carPropertiesId: String,

    @SerializedName("carNumber")
    val carNumber: String?,

    @SerializedName("carRegion")
    val carRegion: String?,

    @SerializedName("department")
    val department: String?,

    @SerializedName("employee")
    val employee: OsagoCarEmployeeDto?,

    @SerializedName("modelName")
    val modelName: String?,

    @SerializedName("casco")
    val cascoInfo: CascoInformationDto?,

    @SerializedName("cascoOfferProcess")
    val cascoOfferProcess: BusinessStatusCascoOfferProcess?,

    @SerializedName("osago")
    val osagoInfo: OsagoInfoDto?,

    @SerializedName("osagoOfferProcess")
    val osagoOfferProcess: BusinessStatusOsagoOfferProcess?,

    @SerializedName("requestId")
    var requestId: String?,

    )
