/*
 * Retrofit endpoint that fetches the list of server module statuses with a GET to the status path,
 * sending fixed version and platform headers.
 */
package ru.evdenia.mobileapp.features.core.model.data_source.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO

interface IServerStatusApi {

    @Headers(
        "Content-Type: application/json",
        "Version: 2.1.49",
        "PetrolPay-Version: 2.2.0",
        "Device-platform: Android"
    )
    @GET("status")
    suspend fun getServerModulesStatus(): Response<List<ServerModuleStatusDTO>>

}
