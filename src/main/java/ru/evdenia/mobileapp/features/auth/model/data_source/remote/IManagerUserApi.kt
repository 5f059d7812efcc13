/*
 * Retrofit endpoint that fetches the manager's profile from the relative path profiles.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote

import retrofit2.http.GET

import ru.evdenia.mobileapp.manager.objects.User

interface IManagerUserApi {
    @GET("profiles")
    suspend fun getUser(): User
}
