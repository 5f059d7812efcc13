package ru.evdenia.mobileapp.features.core.error

/**
 * Фабрика для создания ошибок запросов.
 */
interface IErrorFactory {

    /**
     * Создает ошибку запроса из исключения.
     *
     * @param throwable Текущая ошибка.
     * @return Текущая ошибка или ошибка, созданная из данной ошибки.
     */
    fun createFromException(throwable: Throwable): Throwable
}
