/*
 * Gives named service kinds their numeric ids; the ids are not in ascending order.
 */
package ru.evdenia.mobileapp.features.transactions.model

enum class ServiceConstants(val id: Int) {
    CAR_WASH_SERVICE(25),
    ICE_FREE_SERVICE(64),
    TIRE_SERVICE(83),
    ECOUPONS_SERVICE(413),
    RELATED_PRODUCTS_SERVICE(2000),
    REPAIR_SERVICE(433),
    REPAIR_SPARE_PARTS(436)
}
