package ru.evdenia.mobileapp.features.core_ui.navigation

/**
 * A flow with a bottom navigation bar that its screens can select an item in or hide.
 */
interface IBottomNavigationHost {

    fun setCurrentMenuItemId(itemId: Int)

    fun setNavigationViewVisible(isVisible: Boolean)
}
