/*
 * Fixed string labels for extended-filter choices, each kept in value, some in English and some in
 * Russian.
 */
package ru.evdenia.mobileapp.features.analytics.events

enum class ExtendedFiltersValuesForAnalytics(val value: String) {
    TRUE("True"),
    FALSE("False"),

    FUEL_GAS_STATIONS("Fuel/Gas stations"),
    WASHING_SERVICE("Washing service"),
    TIRE_SERVICE("Tire service"),

    GATE_HEIGHT_PASSENGER("Легковые"),
    GATE_HEIGHT_VAN("Фургоны от 3 м"),
    GATE_HEIGHT_TRUCK("Грузовые от 4 м"),

    TYRE_SERVICE_SEASON_TYRE_STORAGE("Сезонное хранение шин")
}
