package ru.evdenia.mobileapp.features.map.model.data_source

import retrofit2.http.GET
import retrofit2.http.Query
import ru.evdenia.mobileapp.driver.data.entity.Point

/**
 * Retrofit interface; the suspend method returns the parsed Point directly, without a Call
 * wrapper.
 */
interface IMapApi {

    /**
     * Метод для получения точки заправки(прокола) на карте
     *
     * @param locale язык пользователя
     * @param id идентификатор точки
     */
    @GET(value = "web/v1/point")
    suspend fun getSinglePointById(
        @Query(value = "locale") locale: String,
        @Query(value = "id") id: String
    ) : Point
}
