package ru.evdenia.ecosystem.features.fines.model

/**
 * Описывает состояние штрафа на оплату
 */
enum class FinePayState(val numberState: Int) {
    /**
     * Не оплачено
     */
    NOT_PAID(0),
    /**
     * Оплачено
     */
    PAID(1),
    /**
     * Отменено
     */
    CANCELLED(2)
}
