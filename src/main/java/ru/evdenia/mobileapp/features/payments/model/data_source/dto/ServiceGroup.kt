/*
 * Lists service groups, mostly fuel grades plus gas and VISA, each with a fixed numeric id from 0
 * to 7; ANY, id 0, means all groups.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

enum class ServiceGroup(
    val id: Long
) {
    /**
     * Все
     */
    ANY(0),

    /**
     * ДТ
     */
    DT(1),

    /**
     * А-80
     */
    A80(2),

    /**
     * АИ-92
     */
    AI92(3),

    /**
     * АИ-95
     */
    AI95(4),

    /**
     * АИ-98
     */
    AI98(5),

    /**
     * Газ
     */
    GAS(6),

    /**
     * VISA
     */
    VISA(7)
}
