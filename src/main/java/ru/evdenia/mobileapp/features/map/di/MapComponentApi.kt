/*
 * Interface through which other code obtains the map feature's interactor.
 */
package ru.evdenia.mobileapp.features.map.di

import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor

/**
 * API компонента карты
 */
interface MapComponentApi {
    fun provideMapInteractor(): IMapInteractor
}
