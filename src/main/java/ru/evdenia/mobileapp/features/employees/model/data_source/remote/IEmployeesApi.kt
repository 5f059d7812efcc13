/*
 * Declares the Retrofit endpoints for employees and departments; each suspend call returns the
 * response body converted into the declared DTO or list of DTOs.
 */
package ru.evdenia.mobileapp.features.employees.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto

interface IEmployeesApi {
    @POST("employees")
    suspend fun createEmployee(@Body request: CreateEmployeeRequestDto): EmployeeDto

    @GET("binding/card/get-employees")
    suspend fun loadEmployeesForCardBinding(): List<EmployeeDto>

    @GET("binding/card/departments")
    suspend fun loadDepartmentsForCardBinding(): List<DepartmentDto>

    /**
     * Department creation is sent as a PUT to the departments path, while employee creation uses
     * POST.
     */
    @PUT("departments")
    suspend fun createDepartment(@Body request: CreateDepartmentRequestDto): DepartmentDto
}
