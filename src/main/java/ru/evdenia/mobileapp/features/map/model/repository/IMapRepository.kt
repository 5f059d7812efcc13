package ru.evdenia.mobileapp.features.map.model.repository

import ru.evdenia.mobileapp.driver.data.entity.Point

/**
 * Data layer contract; implementations decide how request failures are reported.
 */
interface IMapRepository {

    /**
     * Метод для получения точки заправки(прокола) на карте
     *
     * @param locale язык пользователя
     * @param id идентификатор точки
     */
    suspend fun getSinglePointById(
        locale: String,
        id: String
    ): Point
}
