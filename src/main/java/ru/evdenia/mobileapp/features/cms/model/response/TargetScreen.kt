package ru.evdenia.mobileapp.features.cms.model.response

/**
 * Класс для конкретизации куда переходить
 */
enum class TargetScreen {
    /**
     * неизвестный target
     */
    Unknown,

    /**
     * переход на веб-страницу
     */
    WebView,

    /**
     * переход на детальную информационную страницу
     */
    DetailsScreen,
}
