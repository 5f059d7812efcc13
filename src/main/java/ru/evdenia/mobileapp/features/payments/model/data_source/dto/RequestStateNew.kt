package ru.evdenia.mobileapp.features.payments.model.data_source.dto

/**
 * state is not stored; the constant's name gives the same text.
 */
enum class RequestStateNew(state: String) {
    /**
     * Новый заказ (инициализация заказа, платеж еще не произведен)
     */
    NEW("NEW"),

    /**
     * Отказ пользователя
     */
    REFUSE("REFUSE")
}
