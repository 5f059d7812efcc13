package ru.evdenia.mobileapp.features.payments.model.data_source.dto

/**
 * Enum entries are singletons, so changing state affects every use.
 */
enum class RequestOrderStateNew(var state: String) {
    /**
     * Новый заказ (инициализация заказа, платеж еще не произведен)
     */
    NEW("NEW"),

    /**
     * Отказ пользователя
     */
    REFUSE("REFUSE")
}
