/*
 * Holds a car's model name, plate number and region as a serializable value for card views. Three
 * mapFrom overloads build it from the network transaction types or the employee model, and each
 * overload turns a null field into an empty string.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.cards

import java.io.Serializable

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CarData
import ru.evdenia.mobileapp.features.employees.model.CarDto

data class CardCarViewData(
    val carModelName: String,
    val carNumber: String,
    val carRegion: String

) : Serializable{

    companion object {
        fun mapFrom(car: Car): CardCarViewData =
            with(car) {
                CardCarViewData(modelName ?: "", carNumber ?: "", carRegion ?: "")
            }

        fun mapFrom(car: CarData): CardCarViewData =
            with(car) {
                CardCarViewData(modelName ?: "", carNumber ?: "", carRegion ?: "")
            }

        fun mapFrom(carDto: CarDto): CardCarViewData =
            with(carDto) {
                CardCarViewData(modelName ?: "", carNumber ?: "", carRegion ?: "")
            }
    }
}
