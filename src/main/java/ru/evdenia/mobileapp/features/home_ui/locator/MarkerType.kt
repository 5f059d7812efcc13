/*
 * Enum of marker types, each pairing a type name with the MapPointPropertiesType codes it covers;
 * AZS_WASH_COMBO lists the AZS, wash and tire codes.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import ru.evdenia.yandexMapUtils.map.model.MapPointPropertiesType

enum class MarkerType (val typeName: String, val properties: List<Int>) {

    AZS_WASH_COMBO(
        typeName = "AZS_WASH_COMBO",
        properties = listOf(
            MapPointPropertiesType.AZS_STATION.type,
            MapPointPropertiesType.WASH_STATION.type,
            MapPointPropertiesType.TIRE_STATION.type
        )
    )
    ;

}
