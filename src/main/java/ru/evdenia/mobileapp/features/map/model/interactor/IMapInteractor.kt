package ru.evdenia.mobileapp.features.map.model.interactor

import ru.evdenia.mobileapp.driver.data.entity.Point

/**
 * Contract that other features reach through MapComponentApi to fetch a point.
 */
interface IMapInteractor {

    /**
     * Метод получения точки заправки(прокола) на карте
     *
     * @param locale язык пользователя
     * @param id идентификатор точки
     */
    suspend fun getSinglePointById(
        locale: String,
        id: String
    ): Point
}
