package ru.evdenia.mobileapp.utils;

/**
 * Неизменяемые константы для использования в приложении
 */
public class Constants {
    /**
     * Представление одного часа в милисекундах
     */
    public static final long ONE_HOURS_MILLIS = 1000 * 60 * 60;

    /**
     * Запрет на создание экземпляра класса.
     */
    private Constants() {
    }
}
