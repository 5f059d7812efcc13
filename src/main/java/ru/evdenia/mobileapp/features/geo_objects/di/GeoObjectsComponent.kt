/*
 * Dagger component for the geo-objects feature, built from GeoObjectsModule and taking its
 * remaining bindings from CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.geo_objects.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(modules = [GeoObjectsModule::class], dependencies = [CoreComponentApi::class])
interface GeoObjectsComponent: GeoObjectsComponentApi
