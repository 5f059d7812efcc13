/*
 * These ids are what PointTireServiceView compares incoming tire type ids against.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

enum class TireServiceType(val id: Int) {
    PASSENGER(1), CARGO(2), SPECIAL(3)
}
