/*
 * Dagger component at UI scope that builds the geo object screens' dependencies from
 * GeoObjectsUiModule plus the geo objects and core UI APIs, and injects them into the city and
 * place search fragments.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
  modules = [GeoObjectsUiModule::class],
  dependencies = [GeoObjectsComponentApi::class, CoreUiComponentApi::class]
)
interface GeoObjectsUiComponent {

  fun inject(fragment: SearchCityFragment)

  fun inject(fragment: SearchPlacesFragment)

}
