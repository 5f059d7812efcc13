package ru.evdenia.ecosystem.features.fines.model

/**
 * Описывает состояние автоматической оплаты
 */
enum class FineAutoPayState(val numberState: Int) {
    /**
     * Нет оплаты без подтверждения
     */
    NO_AUTO_PAY(0),
    /**
     * В процессе
     */
    IN_PROCESS(1),
    /**
     * Неуспешно
     */
    UNSUCCESSFUL(2),
    /**
     * Не подтверждена
     */
    DO_NOT_CONFIRMED(3),
    /**
     * Подтверждена
     */
    CONFIRMED(4),
    /**
     * Запрещена
     */
    FORBID(5),
    /**
     * Готово к автоплатежу
     */
    READY_FOR_AUTO_PAY(6),
    /**
     * Запрещена на транзите
     */
    FORBID_TRANSIT(7),
    /**
     * Оплата водителем
     */
    DRIVER_PAY(8)
}
