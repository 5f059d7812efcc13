/*
 * Car wash kinds, each with a fixed numeric id from 1 to 4.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

enum class CarWashType(val id: Int) {
    MANUAL(1),
    AUTOMATIC(2),
    SEMIAUTOMATIC(3),
    SELF_SERVICE(4),
}
