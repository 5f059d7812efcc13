package ru.evdenia.mobileapp.manager.data.entity

/**
 * There are no SerializedName annotations here, so property names must match the incoming keys.
 */
class TransactionWarning (
    val active: Boolean, // Активность типа уведомления о транзакциях
    val defaultValue: String, // Дефолтное значение
    val description: String, // Описание
    val idWarnType: Int, // ID типа уведомления
    val nameWarnType: String, // Наименование уведомления
    val smsExample: String // Пример СМС
)
