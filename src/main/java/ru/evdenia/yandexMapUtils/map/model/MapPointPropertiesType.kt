/*
 * Pairs each station constant with a fixed integer code in type.
 */
package ru.evdenia.yandexMapUtils.map.model

enum class MapPointPropertiesType(val type: Int) {
    AZS_STATION(8),
    WASH_STATION(9),
    GAZ_STATION(10),
    TIRE_STATION(22)
}
