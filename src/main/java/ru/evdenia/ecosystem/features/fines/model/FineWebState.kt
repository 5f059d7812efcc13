package ru.evdenia.ecosystem.features.fines.model

/**
 * Описывает состояние штрафа на странице оплаты
 */
enum class FineWebState(val numberState: Int) {
    /**
     * Не оплачено
     */
    NOT_PAID(0),

    /**
     * Оплачено
     */
    PAID(1),

    /**
     * В процессе обработки
     */
    IN_PROCESS(2),

    /**
     * Отменено
     */
    CANCELLED(3),

    /**
     * Срок оплаты истек
     */
    EXPIRED(4),

    /**
     * Автооплата
     */
    AUTO_PAY(5),

    /**
     * Начислено водителю
     */
    BY_DRIVER(6),

    /**
     * Мониторинг
     */
    MONITORING(7),

    /**
     * Автооплата отменена
     */
    AUTO_PAY_CANCELLED(8)
}
