package ru.evdenia.mobileapp.legacy_port

/**
 * Return true only when this handler consumed the press itself.
 */
interface ILegacyOnBackPressedCallback {
    /**
     * Вход: нажатие системной кнопки назад / жеста назад
     * Выход: true - событие обработано, дальше не всплываем
     *        false - нет, ищем обработчик по всей иерархии
     * Обработчиком может быть фрагмент, вьюха, ...
     */
    fun onBackPressed(): Boolean
}
