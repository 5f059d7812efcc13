/*
 * Serializable department with one level of child departments. It is mapped from Department and
 * can format a name qualified by its parent.
 */
package ru.evdenia.mobileapp.features.employees.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department

data class DepartmentDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("parentName")
    val parentName: String?,
    @SerializedName("children")
    val childDepartments: List<DepartmentDto>?,
): Serializable {
    companion object {
        /**
         * Throws a NullPointerException if department.id is null.
         */
        fun mapFrom(department: Department): DepartmentDto {
            return DepartmentDto(
                id = department.id!!,
                name = department.name,
                parentId = department.parentId,
                parentName = department.parentName,
                childDepartments = department.children?.map {
                    DepartmentDto(
                        id = it.id,
                        name = it.name,
                        parentId = department.id,
                        parentName = department.name,
                        childDepartments = listOf(),
                    )
                },
            )
        }
    }

    /**
     * For example, parentName "Sales" with name "North" gives "Sales: North". A null or empty
     * parentName gives just "North", and a null name with parent "Sales" gives "Sales: " with a
     * trailing separator.
     */
    fun getFullDepartmentName(): String {
        val list = mutableListOf<String?>()
        if (!parentName.isNullOrEmpty()) {
            list.add(parentName)
        }
        list.add(name ?: "")

        return list.joinToString(separator = ": ")
    }

}
