/*
 * Serializable car record whose fields carry Gson names, built from CarData through mapFrom.
 */
package ru.evdenia.mobileapp.features.employees.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CarData

data class CarDto(
    @SerializedName("id") var id: String,
    @SerializedName("modelName") var modelName: String?,
    @SerializedName("number") var number: String?,
    @SerializedName("carNumber") var carNumber: String?,
    @SerializedName("carRegion") var carRegion: String?,
): Serializable {
    companion object {
        /**
         * Returns null for a null input, so callers can pass an optional car straight through.
         * Otherwise it copies each of the five fields one to one, with id carried over as is.
         */
        fun mapFrom(car: CarData?): CarDto? {
            return car?.let {
                CarDto(
                    id = car.id,
                    modelName = car.modelName,
                    number = car.number,
                    carNumber = car.carNumber,
                    carRegion = car.carRegion,
                )
            }
        }
    }
}
