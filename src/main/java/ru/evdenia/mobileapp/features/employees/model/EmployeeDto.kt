/*
 * Serializable employee whose fields carry Gson names. It is built from Employee, and the nested
 * department and car mapping is handed to those DTOs' own mapFrom factories.
 */
package ru.evdenia.mobileapp.features.employees.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee

data class EmployeeDto(
    @SerializedName("id") val id: String,
    @SerializedName("idCont") val idCont: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("department") val department: DepartmentDto?,
    @SerializedName("car") val car: CarDto?
): Serializable {
    companion object {
        /**
         * A null employee maps to null.
         */
        fun mapFrom(employee: Employee?): EmployeeDto? {
            return employee?.let {
                // If a department is present but its id is null, DepartmentDto.mapFrom throws and
                // the whole mapping fails. A null department or car simply leaves that field null.
                EmployeeDto(
                    id = employee.id,
                    idCont = employee.idCont,
                    name = employee.name,
                    phone = employee.phone,
                    email = employee.email,
                    department = employee.department?.let {
                        DepartmentDto.mapFrom(it)
                    },
                    car = CarDto.mapFrom(employee.car)
                )
            }
        }
    }
}
