/*
 * Gson response mapping JSON "master" to isMaster and "user" to a nested manager DTO.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

data class LoginByManagerResponse(
    @SerializedName("master")
    val isMaster: Boolean = false,
    @SerializedName("user")
    val managerUser: ManagerUserDto
)
