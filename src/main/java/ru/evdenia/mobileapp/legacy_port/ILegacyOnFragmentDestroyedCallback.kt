package ru.evdenia.mobileapp.legacy_port

/**
 * Follows view teardown, which can happen several times for one fragment.
 */
interface ILegacyOnFragmentDestroyedCallback {
    /**
     * Вход: уничтожение фрагмента (onDestroyedView)
     * Выход: нет
     * Обработчиком может быть фрагмент, вьюха, ...
     */
    fun onFragmentDestroyed()
}
