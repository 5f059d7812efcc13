/*
 * Implements the employee repository by forwarding each call to IEmployeesApi inside
 * commonErrorFactory.executeSuspend, so every API call goes through that wrapper. Loading
 * departments flattens one level of nesting into the returned list. Creating an employee adjusts
 * the phone number before building the request DTO.
 */
package ru.evdenia.mobileapp.features.employees.model.repository.impl

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.CreateDepartmentRequestDto
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.CreateEmployeeRequestDto
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.IEmployeesApi
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository

class EmployeesRepository(
    private val employeesApi: IEmployeesApi,
    private val commonErrorFactory: ICommonErrorFactory
) : IEmployeesRepository {

    override suspend fun getEmployeesForCardBinding(): List<EmployeeDto> {
        return commonErrorFactory.executeSuspend {
            employeesApi.loadEmployeesForCardBinding()
        }
    }

    /**
     * Returns the API's departments unchanged, followed by a copy of each direct child. For
     * example, parent A with children B and C gives [A, B, C], where B and C carry parentId A.id,
     * parentName A.name and an empty child list, so grandchildren do not appear as separate
     * entries.
     */
    override suspend fun getDepartmentsForCardBinding(): List<DepartmentDto> {
        return commonErrorFactory.executeSuspend {
            val departments = employeesApi.loadDepartmentsForCardBinding()

            // Child departments are appended as flat entries that reference their parent
            val flatChildDepartments: MutableList<DepartmentDto> = departments.filter { departmentDto ->
                departmentDto.childDepartments != null
            }.flatMap { parentDto ->
                parentDto.childDepartments!!.map { childDto ->
                    DepartmentDto(
                        id = childDto.id,
                        name = childDto.name,
                        parentId = parentDto.id,
                        parentName = parentDto.name,
                        childDepartments = emptyList()
                    )
                }
            }.toMutableList()

            // Parents stay first and keep their own childDepartments lists. Parents whose
            // childDepartments is null add no extra entries, which is also why the !! above cannot
            // fail.
            val result: MutableList<DepartmentDto> = departments.toMutableList()

            result += flatChildDepartments

            result
        }
    }

    override suspend fun createDepartment(departmentName: String): DepartmentDto {
        return commonErrorFactory.executeSuspend {
            return@executeSuspend employeesApi.createDepartment(
                CreateDepartmentRequestDto(
                    name = departmentName,
                    headId = "",
                )
            )
        }
    }

    override suspend fun createEmployee(
        name: String,
        phone: String,
        department: DepartmentDto?
    ): EmployeeDto {
        return commonErrorFactory.executeSuspend {
            // The phone gets a +7 prefix only when "+7" appears nowhere in it: "9001234567"
            // becomes "+79001234567", while "+79001234567" is sent as is.
            return@executeSuspend employeesApi.createEmployee(
                CreateEmployeeRequestDto(
                    name = name,
                    phone = if (phone.contains("+7")) phone else "+7${phone}",
                    department = department
                )
            )
        }
    }
}
