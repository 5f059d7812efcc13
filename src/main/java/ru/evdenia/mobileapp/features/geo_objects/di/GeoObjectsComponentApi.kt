/*
 * Public face of the geo-objects component, exposing only its interactor.
 */
package ru.evdenia.mobileapp.features.geo_objects.di

import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor

interface GeoObjectsComponentApi {
    fun provideGeoObjectsInteractor(): IGeoObjectsInteractor
}
